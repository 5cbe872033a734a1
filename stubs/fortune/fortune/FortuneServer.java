package fortune;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the fortune web service that AnalysisFragment calls (it can't be had here):
 * GET /release/astro/fortune?astroid=1..12&date=yyyy-MM-dd answers the JSON the app parses.
 * Each day is computed from its inputs: the sun's sign on that date against the asked sign
 * (same sign, trine and sextile good, square and opposition hard), varied per aspect by the date.
 * An astroid outside 1-12 or a bad date is refused with HTTP 400 and a non-zero status.
 * Runs on the loopback address; the app reaches it through the JVM's http.proxyHost/http.proxyPort.
 * Start: java stubs/fortune/fortune/FortuneServer.java [port]
 */
public class FortuneServer {
    static final String[] NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    // the last day of each month before the sun enters the sign that starts in that month
    static final int[] CUSP = {19, 18, 20, 19, 20, 21, 22, 22, 22, 23, 22, 21};
    static final int[] HARMONY = {5, 3, 4, 2, 5, 3, 1, 3, 5, 2, 4, 3};
    static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "金色", "银色"};
    static final String[] WORDS = {"低迷，宜静不宜动", "平平，量力而行", "平稳，按部就班", "不错，把握机会", "极佳，诸事顺遂"};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/release/astro/fortune", FortuneServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("fortune stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        int code = 200;
        String body;
        try {
            int id = Integer.parseInt(query.get("astroid"));
            if (id < 1 || id > 12) {
                throw new IllegalArgumentException("astroid");
            }
            body = fortune(id, LocalDate.parse(query.get("date")));
        } catch (RuntimeException e) {
            code = 400;
            body = "{\"status\":201,\"msg\":\"astroid or date error\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 0 = 白羊座 … 11 = 双鱼座, the sign the sun is in on that date. */
    static int sunSign(LocalDate date) {
        int month = date.getMonthValue();
        int sign = (month + 9) % 12;               // the sign that starts in this month (March -> 白羊座)
        return date.getDayOfMonth() > CUSP[month - 1] ? sign : (sign + 11) % 12;
    }

    /** 1-5: the sign's harmony with the sun, moved up or down by one for each aspect (0-4) and day. */
    static int score(int id, LocalDate date, int aspect) {
        int harmony = HARMONY[Math.floorMod(id - 1 - sunSign(date), 12)];
        int change = (int) Math.floorMod(date.toEpochDay() * 31 + id * 17 + aspect * 13, 3L) - 1;
        return Math.max(1, Math.min(5, harmony + change));
    }

    static String day(int id, LocalDate date) {
        int summary = score(id, date, 0);
        String star = NAMES[(id - 1 + (date.toEpochDay() % 2 == 0 ? 4 : 8)) % 12];
        String color = COLORS[(int) Math.floorMod(date.toEpochDay() + id, 10L)];
        long number = Math.floorMod(date.toEpochDay() * 7 + id * 3, 9L) + 1;
        String presummary = NAMES[id - 1] + "运势" + WORDS[summary - 1] + "。太阳在" + NAMES[sunSign(date)] + "，速配" + star + "。";
        return "{\"date\":\"" + date + "\",\"presummary\":\"" + presummary + "\",\"star\":\"" + star
                + "\",\"color\":\"" + color + "\",\"number\":" + number + ",\"summary\":" + summary
                + ",\"money\":" + score(id, date, 1) + ",\"career\":" + score(id, date, 2)
                + ",\"love\":" + score(id, date, 3) + ",\"health\":" + score(id, date, 4) + "}";
    }

    static String text(String what, int score) {
        return "\"" + what + WORDS[score - 1] + "。\"";
    }

    static String period(int id, LocalDate date, String label, boolean health) {
        return "{\"date\":\"" + label + "\",\"summary\":" + text("综合运势", score(id, date, 0))
                + ",\"money\":" + text("财运", score(id, date, 1)) + ",\"career\":" + text("工作运势", score(id, date, 2))
                + ",\"love\":" + text("爱情运势", score(id, date, 3))
                + (health ? ",\"health\":" + text("健康运势", score(id, date, 4)) : "") + "}";
    }

    static String fortune(int id, LocalDate date) {
        LocalDate midMonth = date.withDayOfMonth(15);
        return "{\"status\":0,\"msg\":\"ok\",\"result\":{\"astroid\":" + id + ",\"astroname\":\"" + NAMES[id - 1]
                + "\",\"today\":" + day(id, date) + ",\"tomorrow\":" + day(id, date.plusDays(1))
                + ",\"month\":" + period(id, midMonth, date.toString().substring(0, 7), true)
                + ",\"year\":" + period(id, date.withDayOfYear(1).plusDays(id * 30L), String.valueOf(date.getYear()), false) + "}}";
    }
}
