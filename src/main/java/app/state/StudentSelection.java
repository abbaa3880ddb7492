/*
 * Holds an ordered list of student ids, a map of student models keyed by id, and a changed flag.
 * All start empty or false.
 */
package app.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentSelection {

    public List<Integer> studentIds;
    public Map<Integer, StudentModel> studentsById;
    public boolean changed;

    public StudentSelection() {
        studentIds = new ArrayList<>();
        studentsById = new HashMap<>();
        changed = false;
    }

    /**
     * Returns a student only when its id is in both the list and the map. An id present in just
     * one of them yields null.
     */
    public StudentModel getStudent(int id) {
        return (studentIds.contains(id) && studentsById.containsKey(id)) ?
                studentsById.get(id) : null;
    }

    public boolean isChanged() {
        return changed;
    }
}
