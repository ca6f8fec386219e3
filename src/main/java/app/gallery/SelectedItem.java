package app.gallery;

public final class SelectedItem {
    public String name;
    public String path;
    public String bucket;
    public int index;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != SelectedItem.class) {
            return false;
        }
        String str = ((SelectedItem) obj).path;
        // Equality rests on path alone; a null path on either side makes two items unequal, even
        // to each other.
        return str != null && this.path != null && str.equals(this.path);
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }
}
