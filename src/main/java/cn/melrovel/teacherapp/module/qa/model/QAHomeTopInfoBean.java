/*
 * Wraps the list of module info beans; it starts as an empty list, but the setter can replace it
 * with null.
 */
package cn.melrovel.teacherapp.module.qa.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QAHomeTopInfoBean implements Serializable {

    private List<QAModuleInfoBean> modules = new ArrayList<QAModuleInfoBean>();

    public List<QAModuleInfoBean> getModules() {
        return modules;
    }

    public void setModules(List<QAModuleInfoBean> modules) {
        this.modules = modules;
    }
}
