package bbs.cehome.presenter;

/**
 * 用户偏好流程 of the home index (held by BHomeIndexFragment; the flow itself is empty there).
 */
public class UserPrefController {
}
