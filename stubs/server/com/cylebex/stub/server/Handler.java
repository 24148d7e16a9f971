package com.cylebex.stub.server;

/**
 * Answers one route. The returned value becomes the envelope's "data" (a JsonElement, a String,
 * a number or a bean Gson can write; null gives "data": null). Throw ApiError for an error
 * envelope.
 */
public interface Handler {
    Object handle(Request request) throws ApiError;
}
