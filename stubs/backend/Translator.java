// Stand-in for the cloud machine-translation service that the conference subtitles post to
// (AppDataUtils.getMultilingualTransleUrl), which can't be had here.
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /mt/translate with {"srcLanguage", "tgtLanguage", "text", "tts", "ttsDown"}; answers
 * {"srcText", "targetResults": [{"targetLanguage", "targetText", "sound", "fileId"}]}. It knows
 * the phrases it was taught; other text comes back as it was sent. No speech: sound and fileId
 * are empty.
 */
public class Translator implements HttpHandler {

    private static final Gson GSON = new Gson();

    /** "src:tgt:text" → translation */
    private final Map<String, String> phrases = new HashMap<>();

    /** Teaches a phrase: text in the language src is translation in the language tgt. */
    public synchronized void learn(String src, String text, String tgt, String translation) {
        phrases.put(src + ":" + tgt + ":" + text, translation);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonObject in = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), UTF_8), JsonObject.class);
        String src = in.get("srcLanguage").getAsString(), tgt = in.get("tgtLanguage").getAsString();
        String text = in.get("text").getAsString();
        String translation;
        synchronized (this) {
            translation = phrases.getOrDefault(src + ":" + tgt + ":" + text, text);
        }
        Map<String, String> result = new LinkedHashMap<>();
        result.put("targetLanguage", tgt);
        result.put("targetText", translation);
        result.put("sound", "");
        result.put("fileId", "");
        List<Object> results = new ArrayList<>();
        results.add(result);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("srcText", text);
        out.put("targetResults", results);
        byte[] body = GSON.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
