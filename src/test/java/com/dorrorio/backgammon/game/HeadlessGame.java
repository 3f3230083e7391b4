/*
 * Starts MyGame on libGDX's headless loop, reporting itself as Android, and waits on the caller's
 * thread until the game's create has finished on the game thread. install must run inside create,
 * before game.create, because it swaps Gdx.gl, Gdx.graphics and Gdx.input for proxies that wrap
 * the headless ones the game then reads. After start, tests work through onGameThread, which posts
 * work between frames and blocks for its result. On top of it, open, screen, waitFor and tap all
 * touch game state only on that thread. The service proxy logs each call's method name into
 * serviceCalls, and stop ends both the loop and the server.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrorio.backgammon.game.nardeutil.DorrorioServiceInterface;
import com.dorrorio.stub.server.GameServer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs MyGame under libGDX's headless backend as a phone with a 1280x720 screen, against the
 * game server stand-in, a GL that accepts every
 * call, an input that keeps its processor (so taps reach the screen's stage), and a service that
 * records the calls the game makes.
 */
public class HeadlessGame {
    /**
     * Answered by the graphics proxy for both the logical and the back-buffer size, so the game
     * lays out for a 1280x720 landscape screen.
     */
    public static final int WIDTH = 1280, HEIGHT = 720;
    /**
     * Method names in call order, with duplicates kept; each append holds this list's lock because
     * the game may call the service from any thread.
     */
    public final List<String> serviceCalls = new ArrayList<>();
    public MyGame game;
    public GameServer server;
    HeadlessApplication app;
    /**
     * Captured from the game's setInputProcessor instead of being forwarded; it stays null until
     * the game sets one, so tap fails before then.
     */
    InputProcessor processor;
    /**
     * Set in create; onGameThread compares against it to run calls inline instead of posting them.
     */
    Thread gameThread;
    /** The listener of the last text input the game asked for. */
    public volatile Input.TextInputListener textInput;

    public static HeadlessGame start() throws Exception {
        HeadlessGame h = new HeadlessGame();
        // The game's server is the stand-in on this machine.
        h.server = new GameServer(0);
        h.server.start();
        // Set before MyGame is constructed and created, so anything reading this property during
        // either step sees the server's address.
        System.setProperty("dorrorio.server", h.server.base());
        h.game = new MyGame(h.service());
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 60;
        // A fresh temporary directory, so each start begins with no saved preferences; the
        // trailing "/" is added to the path string.
        config.preferencesDirectory = Files.createTempDirectory("prefs").toString() + "/";
        // Bridges create, which runs on the game thread, back to this thread; an exception from
        // game.create is passed on, so get throws instead of hanging.
        CompletableFuture<Void> created = new CompletableFuture<>();
        h.app = new HeadlessApplication(new ApplicationAdapter() {
            public void create() {
                h.gameThread = Thread.currentThread();
                h.install();
                try {
                    h.game.create();
                    created.complete(null);
                } catch (Throwable t) {
                    created.completeExceptionally(t);
                }
            }

            public void render() {
                h.game.render();
            }
        }, config) {
            // The game runs its phone paths, as on the device.
            @Override
            public ApplicationType getType() {
                return ApplicationType.Android;
            }
        };
        // Throws a TimeoutException if create has not finished within 30 seconds, and an
        // ExecutionException if it failed.
        created.get(30, TimeUnit.SECONDS);
        return h;
    }

    DorrorioServiceInterface service() {
        return (DorrorioServiceInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DorrorioServiceInterface.class}, (p, m, a) -> {
                    synchronized (serviceCalls) {
                        serviceCalls.add(m.getName());
                    }
                    // Only getLanguage has an answer; every other method is just recorded and
                    // returns null.
                    return m.getName().equals("getLanguage") ? "English" : null;
                });
    }

    /**
     * Replaces libGDX's GL, graphics and input globals with proxies; it must run on the game
     * thread after the backend has set its own graphics and input, which the proxies forward to.
     */
    void install() {
        AtomicInteger ids = new AtomicInteger(1);
        GL20 gl = (GL20) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{GL20.class}, (p, m, a) -> {
            String n = m.getName();
            // Shader compile and program link checks report success (1); any other queried
            // parameter reads 0, for example glGetProgramiv(p, GL_LINK_STATUS, buf) writes 1 into
            // buf[0].
            if (n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) {
                int pname = (Integer) a[1];
                ((IntBuffer) a[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            }
            if (n.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
            // Each new GL object gets the next id from a counter starting at 1, so handles are
            // distinct and non-zero.
            if (n.equals("glCreateShader") || n.equals("glCreateProgram") || n.startsWith("glGen")) return ids.getAndIncrement();
            Class<?> r = m.getReturnType();
            // Every other GL call returns its type's default: 0, false, 0f, an empty string, or
            // null for void and object results.
            return r == int.class ? 0 : r == boolean.class ? false : r == float.class ? 0f : r == String.class ? "" : null;
        });
        Gdx.gl = Gdx.gl20 = gl;
        // The headless graphics, kept so that everything but the size and the GL queries is
        // forwarded to it.
        Graphics mock = Gdx.graphics;
        Gdx.graphics = (Graphics) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Graphics.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "getWidth": case "getBackBufferWidth": return WIDTH;
                case "getHeight": case "getBackBufferHeight": return HEIGHT;
                case "getGL20": return gl;
                default: return m.invoke(mock, a);
            }
        });
        Input input = Gdx.input;
        Gdx.input = (Input) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Input.class}, (p, m, a) -> {
            // The captured processor is what tap feeds; getTextInput only stores the listener so a
            // test can answer it, and returns null without showing anything.
            if (m.getName().equals("setInputProcessor")) processor = (InputProcessor) a[0];
            else if (m.getName().equals("getTextInput")) textInput = (Input.TextInputListener) a[0];
            else if (m.getName().equals("getInputProcessor")) return processor;
            else return m.invoke(input, a);
            return null;
        });
    }

    /** A Random whose first answers are the given dice faces; after them it rolls at random. */
    public static Random dice(int... faces) {
        Deque<Integer> queue = new ArrayDeque<>();
        // Stored as face minus one, so code computing nextInt(6) + 1 gets the face back; dice(2,
        // 6) answers nextInt with 1, then 5.
        for (int f : faces) queue.add(f - 1);
        return new Random() {
            @Override
            public int nextInt(int bound) {
                // Queued answers ignore the bound and are used in order; only nextInt(int) is
                // overridden, so other Random methods stay random.
                return queue.isEmpty() ? super.nextInt(bound) : queue.poll();
            }
        };
    }

    /** Runs the call on the game's thread, between frames, and returns its result. */
    public <T> T onGameThread(Callable<T> call) throws Exception {
        // Posting from the game thread itself would deadlock, because the posted runnable runs
        // only after the current frame returns.
        if (Thread.currentThread() == gameThread) return call.call();
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                // Errors are handed to the waiting caller, who gets them wrapped in an
                // ExecutionException instead of the game loop seeing them.
                result.completeExceptionally(t);
            }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    public void onGameThread(Runnable run) throws Exception {
        onGameThread(() -> {
            run.run();
            return null;
        });
    }

    /** Shows the screen that the call builds, as the game does with setScreen, and returns it. */
    public <T extends Screen> T open(Callable<T> build) throws Exception {
        // Building and setScreen run in one posted task, so no frame renders between them.
        return onGameThread(() -> {
            T screen = build.call();
            game.setScreen(screen);
            return screen;
        });
    }

    public Screen screen() throws Exception {
        return onGameThread(() -> game.getScreen());
    }

    /** Waits until the condition, checked on the game's thread, holds. */
    public void waitFor(String what, Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The check always runs at least once; after each failure the deadline is tested, then the
        // loop sleeps 50 ms, so the total wait can overrun millis by one poll.
        while (!onGameThread(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    /** The stage field of a screen. */
    public static Stage stage(Object screen) {
        return (Stage) field(screen, "stage");
    }

    public static Object field(Object owner, String name) {
        try {
            // Reads a possibly private field by name from the owner's class or any superclass.
            return declared(owner, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        try {
            // Writes the field in the same way, for example to put a dice Random or a turn time
            // into the server.
            declared(owner, name).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field declared(Object owner, String name) {
        // Walks from the runtime class upward, so a field in a subclass hides one of the same name
        // higher up; if no class has the field, this throws IllegalArgumentException.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + owner.getClass());
    }

    /** Taps the centre of the actor as a finger would: through the input processor, in screen coordinates. */
    public void tap(Actor actor) throws Exception {
        onGameThread(() -> {
            // The actor's centre goes from local coordinates to stage coordinates, then to screen
            // coordinates, where y is measured down from the top edge.
            Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            actor.getStage().stageToScreenCoordinates(p);
            // Pointer 0 and button 0, pressed and released in one task, so no frame runs between
            // them and a click-style listener fires before tap returns.
            processor.touchDown((int) p.x, (int) p.y, 0, 0);
            processor.touchUp((int) p.x, (int) p.y, 0, 0);
        });
    }

    public void stop() {
        // Asks the headless loop to exit.
        app.exit();
        server.stop(); // a second stop does nothing
    }
}
