package app.editor;

import java.util.HashMap;
import java.util.Map;

import b3.p.a_2;
import b3.p.b_2;
import c3.j_2;

public final class AppServiceRequest extends j_2 {
    @Override
    public final Map<String, String> g() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appkey", "YOUR_APP_KEY");
        hashMap.put("device", "0");
        return hashMap;
    }

    public AppServiceRequest(b_2 listener, a_2 errorListener) {
        super("https://www.videoapps.example/third_party_service/app_service.php", listener, errorListener);
    }
}
