/*
 * Holds the job dictionaries as Gson fills them: one list per dictionary, and a selection limit
 * for most of them. Gson matches JSON keys to field names exactly, so these upper-case names are
 * part of the data format, and renaming one leaves that list empty without any error. Every entry
 * type extends KeyValue for the inherited k and v; five entry types also add a flag that records a
 * choice on screen. The getters hand out the stored lists themselves, so a flag set through one
 * caller stays on the shared entries.
 */
package com.fenrivo.job.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The job dictionaries ("data" of /job/common/getAllDictionaries, kept as JSON under
 * Constant.JOB_DIC and read back with Gson): each list holds key/value pairs, each *_MaxSelect
 * how many of that list may be chosen at once. The lists start empty: a page built before the
 * first load (JobEntryActivity starts it in the background) shows no choices yet.
 */
public class JobGetAllJobDictionariesBean {
    /**
     * A key missing from the JSON keeps this empty list, because Gson builds the object through
     * its no-argument constructor. A key sent as JSON null replaces the list with null.
     */
    private List<COMPLAINTBean> COMPLAINT = new ArrayList<>();
    private List<DEVICETYPEBean> DEVICE_TYPE = new ArrayList<>();
    private List<DRIVINGYEARSBean> DRIVING_YEARS = new ArrayList<>();
    private List<DRIVINGYEARSHIRINGBean> DRIVING_YEARS_HIRING = new ArrayList<>();
    /**
     * This entry type names its flag check, while COMPLAINTBean and SETTLEMENTTYPEBean use checked
     * and WORKSTYPEBean uses select, so code toggling flags must use each type's own accessor.
     */
    private List<HIRINGDRIVER_LABELPARA> HIRINGDRIVER_LABELPARA = new ArrayList<>();
    private List<MOREWELFAREBean> MORE_WELFARE = new ArrayList<>();
    private List<OPERATIONDIRECTIONBean> OPERATION_DIRECTION = new ArrayList<>();
    private List<OPERATIONDIRECTIONHIRINGBean> OPERATION_DIRECTION_HIRING = new ArrayList<>();
    private List<RECRUITMENTSTATUSBean> RECRUITMENT_STATUS = new ArrayList<>();
    private List<REPAIRFLAGBean> REPAIR_FLAG = new ArrayList<>();
    /**
     * Here the field and its entry type share a name; Gson creates elements from the field's
     * declared generic type.
     */
    private List<REPLACE_FLAG_HIRING_DRIVER> REPLACE_FLAG_HIRING_DRIVER = new ArrayList<>();
    private List<REPLACE_FLAG_RESUME> REPLACE_FLAG_RESUME = new ArrayList<>();
    private List<RESUMESTATUSBean> RESUME_STATUS = new ArrayList<>();
    private List<RESUME_LABELPARA> RESUME_LABELPARA = new ArrayList<>();
    private List<SETTLEMENTAMOUNTDAYBean> SETTLEMENT_AMOUNT_DAY = new ArrayList<>();
    private List<SETTLEMENTAMOUNTMONTHBean> SETTLEMENT_AMOUNT_MONTH = new ArrayList<>();
    private List<SETTLEMENTTYPEBean> SETTLEMENT_TYPE = new ArrayList<>();
    private List<SHIFTTYPEBean> SHIFT_TYPE = new ArrayList<>();
    private List<TRAILERFLAGBean> TRAILER_FLAG = new ArrayList<>();
    private List<USEHAMMERFLAGDIRECTIONHIRINGBean> USE_HAMMER_FLAG_DIRECTION_HIRING = new ArrayList<>();
    private List<USEHAMMERFLAGRESUMEBean> USE_HAMMER_FLAG_RESUME = new ArrayList<>();
    private List<WORKREGIONBean> WORK_REGION = new ArrayList<>();
    private List<WORKSTYPEBean> WORKS_TYPE = new ArrayList<>();
    /**
     * Limits exist for 15 of the 23 lists; COMPLAINT, HIRINGDRIVER_LABELPARA, both REPLACE_FLAG
     * lists, RESUME_LABELPARA, both SETTLEMENT_AMOUNT lists and WORKS_TYPE have none. An absent
     * limit stays at the int default of 0.
     */
    private int DEVICE_TYPE_MaxSelect;
    private int DRIVING_YEARS_HIRING_MaxSelect;
    private int DRIVING_YEARS_MaxSelect;
    private int MORE_WELFARE_MaxSelect;
    private int OPERATION_DIRECTION_HIRING_MaxSelect;
    private int OPERATION_DIRECTION_MaxSelect;
    private int RECRUITMENT_STATUS_MaxSelect;
    private int REPAIR_FLAG_MaxSelect;
    private int RESUME_STATUS_MaxSelect;
    private int SETTLEMENT_TYPE_MaxSelect;
    private int SHIFT_TYPE_MaxSelect;
    private int TRAILER_FLAG_MaxSelect;
    private int USE_HAMMER_FLAG_DIRECTION_HIRING_MaxSelect;
    private int USE_HAMMER_FLAG_RESUME_MaxSelect;
    private int WORK_REGION_MaxSelect;

    /**
     * Returns the stored list, not a copy, so adding, removing or flagging entries changes this
     * dictionary for every holder. The same holds for each list getter below.
     */
    public List<COMPLAINTBean> getCOMPLAINT() {
        return COMPLAINT;
    }

    public List<DEVICETYPEBean> getDEVICE_TYPE() {
        return DEVICE_TYPE;
    }

    public List<DRIVINGYEARSBean> getDRIVING_YEARS() {
        return DRIVING_YEARS;
    }

    public List<DRIVINGYEARSHIRINGBean> getDRIVING_YEARS_HIRING() {
        return DRIVING_YEARS_HIRING;
    }

    public List<HIRINGDRIVER_LABELPARA> getHIRINGDRIVER_LABELPARA() {
        return HIRINGDRIVER_LABELPARA;
    }

    public List<MOREWELFAREBean> getMORE_WELFARE() {
        return MORE_WELFARE;
    }

    public List<OPERATIONDIRECTIONBean> getOPERATION_DIRECTION() {
        return OPERATION_DIRECTION;
    }

    public List<OPERATIONDIRECTIONHIRINGBean> getOPERATION_DIRECTION_HIRING() {
        return OPERATION_DIRECTION_HIRING;
    }

    public List<RECRUITMENTSTATUSBean> getRECRUITMENT_STATUS() {
        return RECRUITMENT_STATUS;
    }

    public List<REPAIRFLAGBean> getREPAIR_FLAG() {
        return REPAIR_FLAG;
    }

    public List<REPLACE_FLAG_HIRING_DRIVER> getREPLACE_FLAG_HIRING_DRIVER() {
        return REPLACE_FLAG_HIRING_DRIVER;
    }

    public List<REPLACE_FLAG_RESUME> getREPLACE_FLAG_RESUME() {
        return REPLACE_FLAG_RESUME;
    }

    public List<RESUMESTATUSBean> getRESUME_STATUS() {
        return RESUME_STATUS;
    }

    public List<RESUME_LABELPARA> getRESUME_LABELPARA() {
        return RESUME_LABELPARA;
    }

    public List<SETTLEMENTAMOUNTDAYBean> getSETTLEMENT_AMOUNT_DAY() {
        return SETTLEMENT_AMOUNT_DAY;
    }

    public List<SETTLEMENTAMOUNTMONTHBean> getSETTLEMENT_AMOUNT_MONTH() {
        return SETTLEMENT_AMOUNT_MONTH;
    }

    public List<SETTLEMENTTYPEBean> getSETTLEMENT_TYPE() {
        return SETTLEMENT_TYPE;
    }

    public List<SHIFTTYPEBean> getSHIFT_TYPE() {
        return SHIFT_TYPE;
    }

    public List<TRAILERFLAGBean> getTRAILER_FLAG() {
        return TRAILER_FLAG;
    }

    public List<USEHAMMERFLAGDIRECTIONHIRINGBean> getUSE_HAMMER_FLAG_DIRECTION_HIRING() {
        return USE_HAMMER_FLAG_DIRECTION_HIRING;
    }

    public List<USEHAMMERFLAGRESUMEBean> getUSE_HAMMER_FLAG_RESUME() {
        return USE_HAMMER_FLAG_RESUME;
    }

    public List<WORKREGIONBean> getWORK_REGION() {
        return WORK_REGION;
    }

    public List<WORKSTYPEBean> getWORKS_TYPE() {
        return WORKS_TYPE;
    }

    /**
     * A 0 here can mean the limit was absent from the JSON, not only a real limit of zero.
     */
    public int getDEVICE_TYPE_MaxSelect() {
        return DEVICE_TYPE_MaxSelect;
    }

    public int getDRIVING_YEARS_HIRING_MaxSelect() {
        return DRIVING_YEARS_HIRING_MaxSelect;
    }

    public int getDRIVING_YEARS_MaxSelect() {
        return DRIVING_YEARS_MaxSelect;
    }

    public int getMORE_WELFARE_MaxSelect() {
        return MORE_WELFARE_MaxSelect;
    }

    public int getOPERATION_DIRECTION_HIRING_MaxSelect() {
        return OPERATION_DIRECTION_HIRING_MaxSelect;
    }

    public int getOPERATION_DIRECTION_MaxSelect() {
        return OPERATION_DIRECTION_MaxSelect;
    }

    public int getRECRUITMENT_STATUS_MaxSelect() {
        return RECRUITMENT_STATUS_MaxSelect;
    }

    public int getREPAIR_FLAG_MaxSelect() {
        return REPAIR_FLAG_MaxSelect;
    }

    public int getRESUME_STATUS_MaxSelect() {
        return RESUME_STATUS_MaxSelect;
    }

    public int getSETTLEMENT_TYPE_MaxSelect() {
        return SETTLEMENT_TYPE_MaxSelect;
    }

    public int getSHIFT_TYPE_MaxSelect() {
        return SHIFT_TYPE_MaxSelect;
    }

    public int getTRAILER_FLAG_MaxSelect() {
        return TRAILER_FLAG_MaxSelect;
    }

    public int getUSE_HAMMER_FLAG_DIRECTION_HIRING_MaxSelect() {
        return USE_HAMMER_FLAG_DIRECTION_HIRING_MaxSelect;
    }

    public int getUSE_HAMMER_FLAG_RESUME_MaxSelect() {
        return USE_HAMMER_FLAG_RESUME_MaxSelect;
    }

    public int getWORK_REGION_MaxSelect() {
        return WORK_REGION_MaxSelect;
    }

    /** One dictionary entry: k is the key sent to the server, v the text shown. */
    public static class KeyValue implements Serializable {
        /**
         * k is an int, so a JSON value that is not a number makes Gson's parse fail.
         * JobResumeDetailBean holds the matching key fields as strings, so a k of 3 appears there
         * as "3".
         */
        private int k;
        /**
         * The text that the *Str fields of JobResumeDetailBean carry for the chosen key.
         */
        private String v;

        public int getK() {
            return k;
        }

        /**
         * The setters serve entries built in code; Gson writes the fields directly by reflection.
         */
        public void setK(int k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }
    }
    /**
     * The checked flag is not transient, so Gson writes it along with k and v whenever this object
     * is turned back into JSON, and a stored copy keeps it.
     */
    public static class COMPLAINTBean extends KeyValue {
        /** Chosen on the screen; not part of the dictionary itself. */
        private boolean checked;

        /**
         * False after parsing unless the JSON carried a checked value.
         */
        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Like the other empty entry types, it adds no field to k and v; only its type sets it apart.
     */
    public static class DEVICETYPEBean extends KeyValue {
    }

    public static class DRIVINGYEARSBean extends KeyValue {
    }

    public static class DRIVINGYEARSHIRINGBean extends KeyValue {
    }

    /**
     * The flag is false after parsing unless the JSON carried it, and Gson writes it back out with
     * the entry.
     */
    public static class HIRINGDRIVER_LABELPARA extends KeyValue {
        /** Chosen on the screen; not part of the dictionary itself. */
        private boolean check;

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class MOREWELFAREBean extends KeyValue {
    }

    public static class OPERATIONDIRECTIONBean extends KeyValue {
    }

    public static class OPERATIONDIRECTIONHIRINGBean extends KeyValue {
    }

    public static class RECRUITMENTSTATUSBean extends KeyValue {
    }

    public static class REPAIRFLAGBean extends KeyValue {
    }

    public static class REPLACE_FLAG_HIRING_DRIVER extends KeyValue {
    }

    public static class REPLACE_FLAG_RESUME extends KeyValue {
    }

    public static class RESUMESTATUSBean extends KeyValue {
    }

    /**
     * Has the same fields as HIRINGDRIVER_LABELPARA, declared again rather than shared; its flag
     * is also named check.
     */
    public static class RESUME_LABELPARA extends KeyValue {
        /** Chosen on the screen; not part of the dictionary itself. */
        private boolean check;

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class SETTLEMENTAMOUNTDAYBean extends KeyValue {
    }

    public static class SETTLEMENTAMOUNTMONTHBean extends KeyValue {
    }

    /**
     * The only entry type that has both a flag and a selection limit, SETTLEMENT_TYPE_MaxSelect.
     */
    public static class SETTLEMENTTYPEBean extends KeyValue {
        /** Chosen on the screen; not part of the dictionary itself. */
        private boolean checked;

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class SHIFTTYPEBean extends KeyValue {
    }

    public static class TRAILERFLAGBean extends KeyValue {
    }

    public static class USEHAMMERFLAGDIRECTIONHIRINGBean extends KeyValue {
    }

    public static class USEHAMMERFLAGRESUMEBean extends KeyValue {
    }

    public static class WORKREGIONBean extends KeyValue {
    }

    /**
     * Its flag is named select. It is false after parsing unless the stored JSON carried it.
     */
    public static class WORKSTYPEBean extends KeyValue {
        /** Chosen on the screen; not part of the dictionary itself. */
        private boolean select;

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
