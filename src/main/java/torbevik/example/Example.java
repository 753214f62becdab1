package torbevik.example;

import javafx.scene.paint.Color;
import torbevik.Console;
import torbevik.SceneBuilderFactory;

/**
 * A short program using the library: asks for a title, opens an 800x400 window where a ball
 * moves across the canvas, and prints each typed character.
 */
public class Example {

    private static int frame = 0;

    public static void main(String[] args) {
        String title = Console.readLine("Title: ");
        SceneBuilderFactory.newInstance()
                .withDimension(800, 400)
                .withTitle(title)
                .withDrawMethod(context -> {
                    frame++;
                    context.setFill(Color.WHITE);
                    context.fillRect(0, 0, 800, 400);
                    context.setFill(Color.CRIMSON);
                    context.fillOval((frame * 5) % 760, 180, 40, 40);
                })
                .withKeyTypeHandler(keyEvent -> System.out.println("Typed: " + keyEvent.getCharacter()))
                .finish();
    }
}
