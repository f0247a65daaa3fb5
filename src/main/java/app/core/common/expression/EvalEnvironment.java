package app.core.common.expression;

// Environment a string reader is called with (named here only as a type argument).
public class EvalEnvironment {
}
