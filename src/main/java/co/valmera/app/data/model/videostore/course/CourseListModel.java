/*
 * Gson reads the courseList object into CourseList, which pairs one page of CourseBaseModel items
 * with a total count.
 */
package co.valmera.app.data.model.videostore.course;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of store courses.
 */
public class CourseListModel extends BaseResponseModel {

    @SerializedName("courseList")
    private CourseList courseList;

    public CourseList getCourseList() { return courseList; }

    /**
     * One page of courses and the total count.
     */
    public static class CourseList {

        /**
         * Null, not empty, when the key is missing.
         */
        @SerializedName("courses")
        private ArrayList<CourseBaseModel> courses;
        /**
         * Boxed, so it stays null when the key is missing.
         */
        @SerializedName("totalCount")
        private Integer totalCount;

        public ArrayList<CourseBaseModel> getCourses() { return courses; }

        public Integer getTotalCount() { return totalCount; }
    }
}
