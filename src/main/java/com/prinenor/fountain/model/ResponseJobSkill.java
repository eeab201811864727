/*
 * Response wrapper whose param carries id, res, msg and skill strings.
 */
package com.prinenor.fountain.model;

public class ResponseJobSkill {
    JobSkillParam param;

    public JobSkillParam getParam() {
        return param;
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing ResponseJobSkill to be
     * created.
     */
    public class JobSkillParam {
        String id;
        String res;
        String msg;
        String skill;

        public String getId() {
            return id;
        }

        public String getRes() {
            return res;
        }

        public String getMsg() {
            return msg;
        }

        public String getSkill() {
            return skill;
        }
    }

}
