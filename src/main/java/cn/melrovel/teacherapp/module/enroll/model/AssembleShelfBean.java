package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

/**
 * Result of assembleUpperShelf (enrolgroupactivity/updateActivityStatusById), assembleStatistics (enrolgroupactivity/updateGroupActivityForwardNum), assembleDelete (enrolgroupactivity/delActivityById).
 * No caller reads a field of it yet; only its type is used.
 */
public class AssembleShelfBean implements Serializable {
}
