package app.home;

import app.encoding.Encoder;
import app.net.Network;
import app.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Server request for one category's themes. The category name goes in the request parameters.
 */
public final class CategoryRequest extends BaseRequest {
    public final ThemeFragment owner;
    public final String category;

    public CategoryRequest(ThemeFragment themeFragment, String str, Network.ResponseListener responseListener, Network.ErrorListener errorListener, String str2) {
        super(str, responseListener, errorListener);
        this.owner = themeFragment;
        this.category = str2;
    }

    @Override // app.request.BaseRequest
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("appkey", "YOUR_APP_KEY");
        hashMap.put("os", "android");
        hashMap.put("ver", "7.7");
        hashMap.put("device", "redmi");
        // replaceAll takes a regex, so '+' is escaped. For example, "Love & Fun+" becomes "Love
        // :and: Fun:plus:" before encoding.
        String str = this.category;
        // Characters that would break the query are replaced by markers
        hashMap.put("category", Encoder.INSTANCE.encode(str.replaceAll("&", ":and:").replaceAll("\\+", ":plus:")));
        return hashMap;
    }
}
