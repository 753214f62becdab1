/*
 * Runs a JavaFX window configured by the single SceneFluentBuilder held in the static instance
 * field. Call newInstance first; the builder's finish then calls launch, JavaFX creates this class
 * and calls start, which reads size, title and callbacks from instance. start builds a canvas, a
 * timeline that keeps calling the draw callback, and an optional key-typed handler. destroy clears
 * instance so newInstance can succeed again.
 */
package torbevik;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.util.Duration;

public class SceneBuilderFactory extends Application {

    public static SceneFluentBuilder instance = null;

    public static void destroy(){
        if(instance != null){
            instance = null;
        }
    }

    public static SceneFluentBuilder newInstance(){
        // Only one builder may exist until destroy is called.
        if(instance != null) throw new IllegalStateException("A scene instance already exists");
        instance = new SceneFluentBuilder();
        return instance;
    }

    static void launch(String title){
        // Passes title only as a command-line argument and blocks until the application exits; the
        // window title comes from instance in start.
        Application.launch(title);
    }

    @Override
    public void start(Stage stage) throws Exception {
        Scene scene = new Scene(buildSceneRootNode(), instance.getWidthInPixels(), instance.getHeightInPixels());
        stage.setScene(scene);
        stage.setTitle(instance.getTitle());
        setupKeyTypedEventHandler(scene);
        stage.show();
    }

    public Group buildSceneRootNode(){
        Group root = new Group();
        Canvas canvas = new Canvas(instance.getWidthInPixels(), instance.getHeightInPixels());
        setupTimeLine(canvas.getGraphicsContext2D());
        root.getChildren().add(canvas);
        return root;
    }

    // Redraws the canvas every 33 ms, endlessly
    private void setupTimeLine(GraphicsContext context){
        // The draw callback is looked up from instance on every frame, and the same context is
        // passed each time.
        Timeline timeline = new Timeline(new KeyFrame(Duration.millis(33.0), ae -> instance.getDrawMethodReference().accept(context)));
        timeline.setCycleCount(Animation.INDEFINITE);
        timeline.play();
    }

    private void setupKeyTypedEventHandler(Scene sceneNode){
        // The handler is added only if one is set when start runs.
        if(instance.getKeyTypedMethodReference() != null){
            sceneNode.addEventHandler(KeyEvent.KEY_TYPED, ke -> instance.getKeyTypedMethodReference().accept(ke));
        }
    }

}
