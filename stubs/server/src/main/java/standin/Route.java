package standin;

/**
 * Answers one request: returns what goes out as JSON (usually an envelope from Reply), or a
 * Reply.Raw for bytes.
 */
public interface Route {
    Object answer(Request request) throws Exception;
}
