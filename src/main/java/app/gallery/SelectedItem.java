package app.gallery;

public final class SelectedItem {
    public String name;
    public String path;
    public String key;
    public int index;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != SelectedItem.class) {
            return false;
        }
        String str = ((SelectedItem) obj).name;
        // Albums match by bucket id (name), so each album is listed once; a null id on either side
        // makes two items unequal, even to each other.
        return str != null && this.name != null && str.equals(this.name);
    }

    @Override
    public final int hashCode() {
        return this.name == null ? 0 : this.name.hashCode();
    }
}
