/*
 * Posts a JSON body straight to the game server's post endpoint and returns the answer's body as
 * text, so a test can act as a second player beside the game.
 */
package com.dorrorio.backgammon.game.nardeinternet;

import com.dorrorio.stub.server.GameServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Requests of a second player, sent to the server stand-in directly. */
public class Rest {
    public static String post(GameServer server, String endpoint, String json) throws Exception {
        // base() ends with a slash, so the URI is base + "post/" + endpoint, which falls under the
        // server's PATH context.
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.base() + "post/" + endpoint))
                .header("Content-Type", "application/json; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }
}
