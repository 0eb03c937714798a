/*
 * Holds the list of shifts read from the "Shifts" key. Each shift is a flat record of id, name,
 * start and end values kept as text, and the accessors only read and replace fields.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ShiftData {
    /**
     * Stays null when the key is missing. Neither level sets ignoreUnknown, so with default mapper
     * settings any unmapped key fails deserialization.
     */
    @JsonProperty("Shifts")
    ArrayList<Shifts> ShiftsList;

    public ArrayList<Shifts> getShiftsList() {
        return ShiftsList;
    }

    public void setShiftsList(ArrayList<Shifts> ShiftsList) {
        this.ShiftsList = ShiftsList;
    }

    public static class Shifts{

        /**
         * Start and end stay as raw text, so any ordering or overlap check must parse them first.
         */
        @JsonProperty("Shifts_start")
        String _Shifts_start;
        @JsonProperty("Shifts_end")
        String _Shifts_end;
        @JsonProperty("id")
        String _id;
        @JsonProperty("name")
        String _name;




        public String get_Shifts_start() {
            return _Shifts_start;
        }

        public void set_Shifts_start(String _Shifts_start) {
            this._Shifts_start = _Shifts_start;
        }

        public String get_Shifts_end() {
            return _Shifts_end;
        }

        public void set_Shifts_end(String _Shifts_end) {
            this._Shifts_end = _Shifts_end;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_name() {
            return _name;
        }

        public void set_name(String _name) {
            this._name = _name;
        }
    }
}
