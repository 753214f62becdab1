/*
 * Collects settings for one JavaFX window (size, title, a required draw callback and an optional
 * key-typed callback) through chainable setters, then opens the window with finish.
 * SceneBuilderFactory reads these values back through the getters when JavaFX calls its start
 * method. Defaults are 600 by 600 pixels and a fixed title.
 */
package torbevik;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;
import java.util.function.Consumer;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.input.KeyEvent;

public class SceneFluentBuilder {

    /**
     * java.awt.Dimension holds integer sizes, so the int casts in the getters lose nothing.
     */
    private final Dimension2D frameDimension = new Dimension(600, 600);
    private String title = "TorbeVik - New scene";
    private Consumer<GraphicsContext> drawMethodReference;
    private Consumer<KeyEvent> keyTypedMethodReference;

    public SceneFluentBuilder withDimension(int widthInPixels, int heightInPixels){
        // Sizes are not checked; zero or negative values go straight to the scene and canvas.
        this.frameDimension.setSize(widthInPixels, heightInPixels);
        return this;
    }

    public SceneFluentBuilder withTitle(String title){
        if(title == null) throw new NullPointerException("Your title is undefined (null value). You must define it - even if it is empty");
        this.title = title;
        return this;
    }

    public SceneFluentBuilder withDrawMethod(Consumer<GraphicsContext> drawMethodReference){
        this.drawMethodReference = drawMethodReference;
        return this;
    }

    public SceneFluentBuilder withKeyTypeHandler(Consumer<KeyEvent> keyTypedHandler){
        this.keyTypedMethodReference = keyTypedHandler;
        return this;
    }

    public void finish(){
        // Only the draw callback is required; finish does not return until the JavaFX application
        // exits.
        if(this.getDrawMethodReference() == null) throw new NullPointerException("You must set a valid draw method reference");
        SceneBuilderFactory.launch(title);
    }

    public Consumer<GraphicsContext> getDrawMethodReference() {
        return drawMethodReference;
    }

    public int getHeightInPixels(){
        return (int) frameDimension.getHeight();
    }

    public int getWidthInPixels(){
        return (int) frameDimension.getWidth();
    }

    public String getTitle() {
        return title;
    }

    public Consumer<KeyEvent> getKeyTypedMethodReference() {
        return keyTypedMethodReference;
    }
}
