/*
 * Enumerates hand-raise states, plus one for hand-raise being disabled.
 */
package app.liveclass.demo

enum class HandRaiseState {
    HR_NONE,
    HR_REQ,
    HR_ACC,
    HR_REQ_WITHDRAW,
    HR_REQ_ACC_WITHDRAW,
    HR_REQ_REJ,
    HANDRAISE_DISABLED,
    HR_REQ_ACC_REJ

}
