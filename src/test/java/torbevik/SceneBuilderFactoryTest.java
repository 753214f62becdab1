/*
 * Drives the factory's builder against a real JavaFX window. finish runs on its own thread, which
 * should end only once the application exits. The test waits for repeated draw calls, inspects the
 * stage and canvas, and fires a key on the FX thread. A second test shows the factory hands out
 * one builder until destroy, which reset calls after each test.
 */
package torbevik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SceneBuilderFactoryTest {

    @AfterEach
    void reset() {
        SceneBuilderFactory.destroy();
    }

    @Test
    void finishOpensTheWindowDrawsAndPassesTypedKeysUntilExit() throws Exception {
        // Starts at two, so the draw method must run more than once before the window is
        // inspected.
        CountDownLatch frames = new CountDownLatch(2);
        AtomicReference<GraphicsContext> drawnOn = new AtomicReference<>();
        AtomicReference<String> typed = new AtomicReference<>();
        SceneFluentBuilder builder = SceneBuilderFactory.newInstance()
                .withDimension(320, 240)
                .withTitle("Test scene")
                .withDrawMethod(context -> { drawnOn.set(context); frames.countDown(); })
                .withKeyTypeHandler(keyEvent -> typed.set(keyEvent.getCharacter()));
        Thread application = new Thread(builder::finish);
        application.start();
        // The long wait leaves room for toolkit start-up; a false result fails the test instead of
        // hanging.
        assertTrue(frames.await(30, TimeUnit.SECONDS), "the draw method ran more than once");

        // Windows are read on the FX thread through onFxThread; the first window is taken to be
        // the one finish opened.
        Stage stage = onFxThread(() -> (Stage) Window.getWindows().get(0));
        Scene scene = stage.getScene();
        assertEquals("Test scene", stage.getTitle());
        assertEquals(320, scene.getWidth());
        assertEquals(240, scene.getHeight());
        // Reached through the context handed to the draw method, proving that the context draws on
        // a canvas in this scene sized like it.
        Canvas canvas = drawnOn.get().getCanvas();
        assertSame(scene, canvas.getScene());
        assertEquals(320, canvas.getWidth());
        assertEquals(240, canvas.getHeight());

        onFxThread(() -> {
            // Fired at the scene, this typed "z" must reach the handler given to
            // withKeyTypeHandler.
            Event.fireEvent(scene, new KeyEvent(KeyEvent.KEY_TYPED, "z", "", KeyCode.UNDEFINED, false, false, false, false));
            return null;
        });
        assertEquals("z", typed.get());

        Platform.exit();
        // Waits at most ten seconds, so a finish that never returns fails the next assertion.
        application.join(10_000);
        assertFalse(application.isAlive(), "finish() returned after the application exited");
    }

    @Test
    void handsOutOneBuilderAtATime() {
        SceneFluentBuilder first = SceneBuilderFactory.newInstance();
        // A second request while the first builder is still out throws.
        assertThrows(IllegalStateException.class, SceneBuilderFactory::newInstance);
        SceneBuilderFactory.destroy();
        assertNotSame(first, SceneBuilderFactory.newInstance());
    }

    /**
     * Queues the call on the FX thread and waits up to ten seconds; an exception in the call
     * surfaces wrapped by the FutureTask.
     */
    private static <T> T onFxThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
