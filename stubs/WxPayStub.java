// A plain stand-in for the WeChat Pay server, which can't be reached from here: it answers
// POST /pay/unifiedorder as WeChat Pay does for H5 (MWEB) and JSAPI orders. It checks the
// request's sign (MD5 or HMAC-SHA256) with the merchant key it is started with, and answers a
// prepay_id and an H5 pay URL, signed with that key.
// Run: java stubs/WxPayStub.java PORT MCH_KEY
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class WxPayStub {

    private static final Pattern FIELD = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[)?(.*?)(?:]]>)?</\\1>", Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        String mchKey = args[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/pay/unifiedorder", exchange -> {
            String xml = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> request = parse(xml);
            Map<String, String> answer = new TreeMap<>();
            String signType = request.getOrDefault("sign_type", "MD5");
            // Only the sign is checked here, and any well-signed order is answered with SUCCESS;
            // WeChat Pay also rejects an unknown appid or mch_id, a missing required field or a
            // bad total_fee.
            if (!sign(request, mchKey, signType).equals(request.get("sign"))) {
                answer.put("return_code", "FAIL");
                answer.put("return_msg", "签名错误");
            } else {
                String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
                answer.put("return_code", "SUCCESS");
                answer.put("return_msg", "OK");
                answer.put("result_code", "SUCCESS");
                answer.put("appid", request.get("appid"));
                answer.put("mch_id", request.get("mch_id"));
                answer.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                answer.put("trade_type", request.get("trade_type"));
                answer.put("prepay_id", prepayId);
                if ("MWEB".equals(request.get("trade_type"))) {
                    // The H5 link points back at this stub, whereas WeChat Pay returns a link to
                    // its own pay page.
                    answer.put("mweb_url", "http://localhost:" + port + "/mweb?prepay_id=" + prepayId);
                }
                answer.put("sign", sign(answer, mchKey, signType));
            }
            StringBuilder body = new StringBuilder("<xml>");
            answer.forEach((k, v) -> body.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>'));
            byte[] bytes = body.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("WeChat Pay stand-in on port " + port);
    }

    static Map<String, String> parse(String xml) {
        Map<String, String> fields = new TreeMap<>();
        Matcher m = FIELD.matcher(xml.replaceFirst("^\\s*<xml>", "").replaceFirst("</xml>\\s*$", ""));
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }

    /** The pay v2 sign: the non-empty fields but sign, sorted, joined as k=v&..., then &key=mchKey. */
    static String sign(Map<String, String> fields, String mchKey, String signType) {
        StringBuilder text = new StringBuilder();
        new TreeMap<>(fields).forEach((k, v) -> {
            if (!"sign".equals(k) && v != null && !v.isEmpty()) {
                text.append(k).append('=').append(v).append('&');
            }
        });
        text.append("key=").append(mchKey);
        try {
            byte[] digest;
            if ("HMAC-SHA256".equals(signType)) {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(mchKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                digest = mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
