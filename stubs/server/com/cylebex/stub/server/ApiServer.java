package com.cylebex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's API server: an HTTP server on the loopback address that serves the
 * paths of api.ApiService from an in-memory Store and the Content file. Every answer is the
 * envelope {"code": 0 | error code, "message": ..., "data": ...}; code 0 is success.
 */
public class ApiServer {

    public static final int DEFAULT_PORT = 18080;
    static final String MALL_ENTER = "oapi/shop/mall/enter";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Router router = new Router();
    private final Store store = new Store();
    private final Content content;

    private ApiServer(int port, Content content) throws IOException {
        this.content = content;
        AccountRoutes.register(router, store, content);
        BabyRoutes.register(router, store, content);
        AppRoutes.register(router, store, content);
        HomeRoutes.register(router, store, content);
        ContentRoutes.register(router, store, content);
        GalleryRoutes.register(router, store, content);
        GameRoutes.register(router, store, content);
        ParentingRoutes.register(router, store, content);
        VipGalleryRoutes.register(router, store, content);
        LibraryRoutes.register(router, store, content);
        TioRoutes.register(router, store, content);
        MeRoutes.register(router, store, content);
        ScheduleRoutes.register(router, store, content);
        RecordRoutes.register(router, store, content);
        VideoRoutes.register(router, store, content);
        OldAlbumRoutes.register(router, store, content);
        ToyRoutes.register(router, store, content);
        ToyCloudRoutes.register(router, store, content);
        CourseRoutes.register(router, store, content);
        WebRoutes.register(router, store, content);
        BuyershowRoutes.register(router, store, content);
        ReadingRoutes.register(router, store, content);
        MallRoutes.register(router, store, content);
        CrmRoutes.register(router, store, content);
        MateRoutes.register(router, store, content);
        PlayHistoryRoutes.register(router, store, content);
        StoreClassRoutes.register(router, store, content);
        InviteRoutes.register(router, store, content);
        VipRoutes.register(router, store, content);
        McRoutes.register(router, store, content);
        HistoryCourseRoutes.register(router, store, content);
        OldHomeRoutes.register(router, store, content);
        HomeV1Routes.register(router, store, content);
        ContentVideoRoutes.register(router, store, content);
        ParentClassRoutes.register(router, store, content);
        ClassicalRoutes.register(router, store, content);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with the default content file. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, Content.load());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The latest SMS code sent to the mobile, for tests; null when none was sent. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    public Router router() {
        return router;
    }

    public Store store() {
        return store;
    }

    public Content content() {
        return content;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ApiServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("API server stand-in on http://127.0.0.1:" + server.port() + "/");
        new CountDownLatch(1).await();
    }

    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastActive;

    /** Waits until no request is open and none has come for quietMillis, or maxMillis at most. */
    public void awaitQuiet(long quietMillis, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end
                && (open.get() > 0 || System.currentTimeMillis() - lastActive < quietMillis)) {
            Thread.sleep(10);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        open.incrementAndGet();
        lastActive = System.currentTimeMillis();
        try {
            serveTracked(exchange);
        } finally {
            lastActive = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    private void serveTracked(HttpExchange exchange) throws IOException {
        String asked = exchange.getRequestURI().getPath();
        if (asked.startsWith("/" + Content.MEDIA) || asked.startsWith("/static/") || asked.startsWith("/static-task/") || asked.endsWith(".html")
                || asked.equals("/" + MALL_ENTER) || asked.startsWith("/" + InviteRoutes.LINK)
                || asked.startsWith("/" + BuyershowRoutes.UPLOAD_PATH + "/") && "GET".equals(exchange.getRequestMethod())) {
            serveMedia(exchange);
            return;
        }
        int status = 200;
        JsonObject envelope;
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) headers.put(e.getKey(), e.getValue().get(0));
            }
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath();
            byte[] body = Request.readAll(exchange.getRequestBody());
            String host = headers.containsKey("Host") ? headers.get("Host") : "localhost:" + port();
            Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(), headers, body,
                    store, "http://" + host + "/");
            Router.Match match = router.match(method, path);
            request.pathParams = match.pathParams;
            request.content = content;
            Object data;
            synchronized (store) {
                data = match.handler.handle(request);
            }
            envelope = data instanceof Reply ? envelope(((Reply) data).code, ((Reply) data).message, ((Reply) data).data)
                    : envelope(0, "success", data);
        } catch (ApiError e) {
            status = e.httpStatus;
            envelope = envelope(e.code, e.getMessage(), null);
            if (exchange.getRequestURI().getPath().startsWith(ToyRoutes.PREFIX)) status = 200;
        } catch (RuntimeException e) {
            status = 500;
            envelope = envelope(500, "服务器错误", null);
            e.printStackTrace();
        }
        if (exchange.getRequestURI().getPath().startsWith(ToyRoutes.PREFIX)) {
            envelope.add("result", envelope.remove("code"));
            envelope.add("msg", envelope.remove("message"));
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Media named in the content file: a file beside it under stubs/server/media, else one made by
     * Media (placeholder pictures, silent audio, pages, also the app's fixed pages under static/
     * and static-task/, and the toy's agreement eula.html); an invitation's page and QR code; and the files uploaded to the upload host.
     */
    private void serveMedia(HttpExchange exchange) throws IOException {
        java.nio.file.Path base = java.nio.file.Paths.get("stubs", "server").toAbsolutePath().normalize();
        String path = exchange.getRequestURI().getPath().substring(1);
        // the older home's mall tab opens the shop's entry address: the content page "mall"
        if (path.equals(MALL_ENTER)) path = Content.MEDIA + "pages/mall.html";
        // an invitation's link opens the content page "invite"; its QR code picture holds that link
        if (path.equals(InviteRoutes.LINK)) path = Content.MEDIA + "pages/invite.html";
        java.nio.file.Path file = base.resolve(path).normalize();
        byte[] out;
        if (path.equals(InviteRoutes.LINK + ".png")) {
            out = Media.qr("http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + InviteRoutes.LINK + "?" + exchange.getRequestURI().getRawQuery());
        } else if (path.startsWith(BuyershowRoutes.UPLOAD_PATH + "/")) {
            synchronized (store) {
                out = store.uploads.get(path.substring(BuyershowRoutes.UPLOAD_PATH.length() + 1));
            }
        } else {
            out = file.startsWith(base) && java.nio.file.Files.isRegularFile(file)
                    ? java.nio.file.Files.readAllBytes(file) : Media.make(content, path);
        }
        if (out == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", Media.type(path));
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }
}
