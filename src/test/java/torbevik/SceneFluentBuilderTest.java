/*
 * Checks a fresh builder's preconditions: finish throws NullPointerException without a draw
 * method, and withTitle rejects null but keeps an empty string, which getTitle returns.
 */
package torbevik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class SceneFluentBuilderTest {

    @AfterEach
    void reset() {
        SceneBuilderFactory.destroy();
    }

    @Test
    @Timeout(10)
    void finishNeedsADrawMethodAndTitleMayBeEmptyButNotNull() {
        SceneFluentBuilder builder = SceneBuilderFactory.newInstance();
        assertThrows(NullPointerException.class, builder::finish);
        assertThrows(NullPointerException.class, () -> builder.withTitle(null));
        assertEquals("", builder.withTitle("").getTitle());
    }
}
