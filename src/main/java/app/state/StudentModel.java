package app.state;

/**
 * A student as StudentSelection keeps it, by id.
 */
public class StudentModel {
}
