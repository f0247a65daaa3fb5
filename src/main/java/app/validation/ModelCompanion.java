package app.validation;

// Shared marker type of the model classes' companion objects.
public class ModelCompanion {
}
