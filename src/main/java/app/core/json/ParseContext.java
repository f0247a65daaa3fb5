package app.core.json;

// Context a string reader is called with (named here only as a type argument).
public class ParseContext {
}
