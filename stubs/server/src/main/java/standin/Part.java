package standin;

/**
 * One part of the stand-in server (account, forum, Q&A, ...): registers the routes of that part's
 * request classes. Main finds every implementation in standin.parts at start.
 */
public interface Part {
    void register(Router router, Store store, Data data);
}
