package com.cylebex.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The route table: HTTP method + path pattern -> handler. Patterns are written as in ApiService
 * ("api/v1/baby/updateAvatar/{babyId}"), without the leading slash; a "{name}" segment matches
 * any one segment and is handed to the handler as a path parameter. Literal routes win over
 * patterned ones when both match.
 */
public class Router {

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
            int n = 0;
            for (String s : segments) {
                if (!isParam(s)) n++;
            }
            this.literals = n;
        }
    }

    /** A matched route with its path parameters. */
    public static final class Match {
        public final Handler handler;
        public final Map<String, String> pathParams;

        Match(Handler handler, Map<String, String> pathParams) {
            this.handler = handler;
            this.pathParams = pathParams;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public synchronized Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), pattern, handler));
        return this;
    }

    public Router get(String pattern, Handler handler) {
        return add("GET", pattern, handler);
    }

    public Router post(String pattern, Handler handler) {
        return add("POST", pattern, handler);
    }

    public Router put(String pattern, Handler handler) {
        return add("PUT", pattern, handler);
    }

    public Router delete(String pattern, Handler handler) {
        return add("DELETE", pattern, handler);
    }

    /**
     * Finds the route for method and path. No route for the path gives a 404 error, a route for
     * the path under another method a 405.
     */
    public synchronized Match match(String method, String path) throws ApiError {
        String[] segments = split(path);
        Route best = null;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = bind(route, segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            if (best == null || route.literals > best.literals) {
                best = route;
                bestParams = params;
            }
        }
        if (best != null) return new Match(best.handler, bestParams);
        if (pathKnown) {
            throw new ApiError(ApiError.METHOD_NOT_ALLOWED, "请求方式不正确：/" + join(segments),
                    ApiError.METHOD_NOT_ALLOWED);
        }
        throw new ApiError(ApiError.NOT_FOUND, "接口不存在：/" + join(segments), ApiError.NOT_FOUND);
    }

    private static Map<String, String> bind(Route route, String[] segments) {
        if (route.segments.length != segments.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < segments.length; i++) {
            String want = route.segments[i];
            if (isParam(want)) {
                params.put(want.substring(1, want.length() - 1), segments[i]);
            } else if (!want.equals(segments[i])) {
                return null;
            }
        }
        return params;
    }

    private static boolean isParam(String segment) {
        return segment.length() > 2 && segment.startsWith("{") && segment.endsWith("}");
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }

    private static String join(String[] segments) {
        return String.join("/", segments);
    }
}
