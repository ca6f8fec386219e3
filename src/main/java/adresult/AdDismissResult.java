package adresult;

/** Why an interstitial could not be shown; callers only read it. */
public class AdDismissResult {
    public final int code;
    public final String message;

    public AdDismissResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int proceed() {
        return code;
    }

    public int handle() {
        return code;
    }

    public int dismiss() {
        return code;
    }
}
