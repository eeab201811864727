/*
 * Serializable profile record with identity, photo URL, personal details and a skill list,
 * readable only through getters.
 */
package com.prinenor.fountain.model;

import java.io.Serializable;
import java.util.List;

public class MyInfo implements Serializable {
    /**
     * Capitalized field name, returned by getId.
     */
    private String Id;
    private String name;
    private String url;
    private String sex;
    private String areaStore;
    private String birth;
    private String cusperson;
    /**
     * Null until assigned, because nothing in this class creates the list.
     */
    private List<Skill> skillList;

    /**
     * Leaves every field null.
     */
    public MyInfo() {

    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSex() {
        return sex;
    }

    public String getAreaStore() {
        return areaStore;
    }

    public String getBirth() {
        return birth;
    }

    public String getCusperson() {
        return cusperson;
    }

    public List<Skill> getSkillList() {
        return skillList;
    }
}
