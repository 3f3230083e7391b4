/*
 * Stand-in for the phone: runs MyGame in a desktop window (libGDX's LWJGL3 backend), reporting
 * itself as Android so that the game takes its phone paths, with a service that prints each call
 * the game makes to the ads, analytics and language of the phone. The phone's text dialog
 * (Gdx.input.getTextInput) is a desktop input dialog; the rest of the input is the backend's.
 */
package com.dorrorio.stub.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardeutil.DorrorioServiceInterface;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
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

            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DefaultLwjgl3Input(window) {
                    /** Asks in a dialog of the desktop and hands the answer on on the rendering thread. */
                    @Override
                    public void getTextInput(TextInputListener listener, String title, String text, String hint, OnscreenKeyboardType type) {
                        SwingUtilities.invokeLater(() -> {
                            Object answer = JOptionPane.showInputDialog(null, hint, title, JOptionPane.QUESTION_MESSAGE, null, null, text);
                            Gdx.app.postRunnable(() -> {
                                if (answer == null) listener.canceled();
                                else listener.input((String) answer);
                            });
                        });
                    }
                };
            }
        };
    }
}
