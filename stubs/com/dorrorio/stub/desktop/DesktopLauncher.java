/*
 * Stand-in for the phone: runs MyGame in a desktop window (libGDX's LWJGL3 backend), reporting
 * itself as Android so that the game takes its phone paths, with a service that prints each call
 * the game makes to the ads, analytics and language of the phone.
 */
package com.dorrorio.stub.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardeutil.DorrorioServiceInterface;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Locale;

public class DesktopLauncher {
    public static void main(String[] args) {
        DorrorioServiceInterface service = (DorrorioServiceInterface) Proxy.newProxyInstance(
                DesktopLauncher.class.getClassLoader(), new Class[]{DorrorioServiceInterface.class},
                (proxy, method, arguments) -> {
                    System.out.println("service: " + method.getName() + (arguments == null ? "" : Arrays.toString(arguments)));
                    return method.getName().equals("getLanguage") ? Locale.getDefault().getDisplayLanguage() : null;
                });
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Backgammon");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new MyGame(service), config) {
            @Override
            public ApplicationType getType() {
                return ApplicationType.Android;
            }
        };
    }
}
