/*
 * Swaps the shared standard streams for in-memory UTF-8 ones to check Console.readLine: the
 * prompted call returns the first line with its non-ASCII letters intact, the unprompted call
 * returns the second, and a third returns null at end of input.
 */
package torbevik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ConsoleTest {

    @Test
    void readsUtf8LinesWithAndWithoutPromptThenNullAtEnd() {
        // Saved so the finally block can put them back even when an assertion fails.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("Blåbær\nsecond\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            assertEquals("Blåbær", Console.readLine("Prompt: "));
            assertEquals("second", Console.readLine());
            assertNull(Console.readLine());
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // The printed text is exactly the one prompt, so the unprompted reads print nothing.
        assertEquals("Prompt: ", printed.toString(StandardCharsets.UTF_8));
    }
}
