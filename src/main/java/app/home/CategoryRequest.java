package app.home;

import app.encoding.Encoder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Server request for one category's themes. The category name goes in the request parameters.
 */
public final class CategoryRequest extends StringRequest {
    public final ThemeFragment owner;
    public final String category;

    public CategoryRequest(ThemeFragment themeFragment, String str, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String str2) {
        super(Request.Method.POST, str, responseListener, errorListener);
        this.owner = themeFragment;
        this.category = str2;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("appkey", "YOUR_APP_KEY");
        hashMap.put("os", "android");
        hashMap.put("ver", "7.7");
        hashMap.put("device", "redmi");
        // replaceAll takes a regex, so '+' is escaped. For example, "Love & Fun+" becomes "Love
        // :and: Fun:plus:" before encoding.
        // Characters that would break the query are replaced by markers
        hashMap.put("category", Encoder.INSTANCE.encode(this.category.replaceAll("&", ":and:").replaceAll("\\+", ":plus:")));
        return hashMap;
    }
}
