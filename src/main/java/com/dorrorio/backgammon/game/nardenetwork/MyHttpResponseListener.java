/*
 * Implements libGDX's Net.HttpResponseListener, whose three callbacks all return at once without
 * reading the response, error or cancellation.
 */
package com.dorrorio.backgammon.game.nardenetwork;

import com.badlogic.gdx.Net;

/**
 * Ответ сервисов
 * */

public class MyHttpResponseListener implements Net.HttpResponseListener {

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
    }

    @Override
    public void failed(Throwable t) {
    }

    @Override
    public void cancelled() {
    }
}
