package app.editor;

import java.util.HashMap;
import java.util.Map;

public final class AppRequest extends c3.j_2 {

    /**
     * Same fixed parameters for every request built by this class; a new map is made on each call.
     */
    @Override
    public final Map<String, String> g() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("appkey", "YOUR_APP_KEY");
        hashMap.put("os", "android");
        hashMap.put("ver", "7.7");
        hashMap.put("device", "redmi");
        hashMap.put("showcat", "");
        return hashMap;
    }

    public AppRequest(String str, b3.p.b_2 bVar, b3.p.a_2 aVar) {
        super(str, bVar, aVar);
    }

}
