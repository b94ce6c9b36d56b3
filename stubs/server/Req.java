package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Stand-in API server helper: one request with its query, form or multipart fields and first file part. */
final class Req {

    final String method;
    final String path;
    /** Scheme and host the client used, e.g. "http://127.0.0.1:8086" (from the Host header). */
    final String base;
    final Map<String, String> params = new LinkedHashMap<>();
    String fileName;
    String fileType;
    byte[] file;

    Req(HttpExchange ex, int port) throws IOException {
        method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        String p = (uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() : "")
                + uri.getRawPath();
        p = p.replaceAll("/{2,}", "/");
        path = URLDecoder.decode(p, StandardCharsets.UTF_8);
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port : host);
        form(uri.getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            multipart(body, type);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The value sent for key, "" when absent. */
    String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    boolean has(String key) {
        return params.containsKey(key);
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String type) {
        String boundary = attr(type, "boundary");
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so the parts can be cut as text and turned back into bytes
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("(\r\n)?--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            byte[] content = part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = null;
            String filename = null;
            String ctype = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (filename != null && file == null) {
                file = content;
                fileName = filename;
                fileType = ctype;
            } else if (filename == null && name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** Value of `key=value` or `key="value"` in a header line (not matching longer keys such as filename for name). */
    private static String attr(String header, String key) {
        for (String part : header.split(";")) {
            String t = part.trim();
            if (t.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                String v = t.substring(key.length() + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }
}
