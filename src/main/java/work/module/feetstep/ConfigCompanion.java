/*
 * Empty holder: the constructor ignores its argument and nothing is stored.
 */
package work.module.feetstep;

/**
 * ResidentNoticeConfig's companion; it holds nothing of its own.
 */
public final class ConfigCompanion {

    ConfigCompanion(Object marker) {
    }
}
