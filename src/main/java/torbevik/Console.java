/*
 * Reads UTF-8 lines from standard input through one shared buffered reader, optionally printing a
 * prompt first; read failures become an unchecked IllegalStateException.
 */
package torbevik;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Console {

    private static final BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

    public static String readLine(){
        try {
            // Returns null at end of input.
            return console.readLine();
        } catch (IOException ex) {
            throw new IllegalStateException("Unable to read line form the console");
        }
    }

    public static String readLine(String message) {
        System.out.print(message);
        return readLine();
    }

}
