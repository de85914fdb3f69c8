/*
 * Turns document-type codes into display names and tests codes against single types. The
 * list-based getString prefers names from a supplied CertTypeModel list and falls back to the
 * fixed table in the single-argument getString.
 */
package zhx.application.common.annotation;

import java.util.ArrayList;

import zhx.application.bean.common.CertTypeModel;
import zhx.application.util.StringUtil;

public class IdTypeUtil {
    /**
     * Entries are searched in order: each top-level entry comes before its own nested list, and
     * that nested list comes before the next entry; a match with an empty name is passed over.
     * Example: for [A(hz, no name, nested [B(hz, "X")]), C(hz, "Y")] and certType hz, A is
     * skipped, B matches, and "X" is returned before C is reached.
     */
    public static String getString(ArrayList<CertTypeModel> certTypeModels, String certType) {
        if (certTypeModels != null && !certTypeModels.isEmpty()) {
            for (CertTypeModel certTypeModel : certTypeModels) {
                if (StringUtil.contentEquals(certTypeModel.getIdentityKind(), certType)) {
                    if (StringUtil.isNotEmpty(certTypeModel.getIdentityName())) {
                        return certTypeModel.getIdentityName();
                    }
                }
                if (certTypeModel.getParentIdentityInfos() != null && !certTypeModel.getParentIdentityInfos().isEmpty()) {
                    for (CertTypeModel prentIdentity : certTypeModel.getParentIdentityInfos()) {
                        if (StringUtil.contentEquals(prentIdentity.getIdentityKind(), certType) && StringUtil.isNotEmpty(prentIdentity.getIdentityName())) {
                            return prentIdentity.getIdentityName();
                        }
                    }
                }
            }
        }
        // Reached when the list is null or empty, or has no match with a name.
        return getString(certType);
    }

    /**
     * 获取类型的值
     *
     * @param certType 类型
     * @return 值
     */
    public static String getString(@IdType String certType) {
        // Switching on a null String throws NullPointerException, and case counts: "SFZ" falls to
        // the default and yields an empty string.
        switch (certType) {
            case IdType.SFZ:
                return "身份证";
            case IdType.HZ:
                return "护照";
            case IdType.TWP:
                return "大陆居民往来台湾通行证";
            case IdType.HO:
                return "港澳居民往来内地通行证";
            case IdType.HKP:
                return "大陆居民往来港澳通行证";
            case IdType.RPHK:
                return "港澳居民居住证";
            case IdType.RPTW:
                return "台湾居民居住证";
            case IdType.YJ:
                return "外国人永久居留证";
            case IdType.TB:
                return "台湾居民往来内地通行证";
            default:
                return "";
        }
    }

    /**
     * 是否是中国证件
     *
     * @return boolean
     */

    public static boolean isChinaIdCard(@IdType String certType) {
        // True only for sfz, RPHK and RPTW. As in the other checks here, a null certType throws
        // NullPointerException because equals is called on it.
        return certType.equals(IdType.SFZ)
                || certType.equals(IdType.RPHK)
                || certType.equals(IdType.RPTW);
    }

    /**
     * 是否是护照
     */
    public static boolean isHZ(@IdType String certType) {
        return certType.equals(IdType.HZ);
    }

    /**
     * 是否是外国人永久居留证
     */
    public static boolean isYJ(@IdType String certType) {
        return certType.equals(IdType.YJ);
    }

    /**
     * 是否是身份证
     */
    public static boolean isSFZ(@IdType String certType) {
        return certType.equals(IdType.SFZ);
    }

    /**
     * 是否是港澳往来内地证件
     */
    public static boolean isHO(@IdType String certType) {
        return certType.equals(IdType.HO);
    }

    /**
     * 是否是台湾往来内地证件
     */
    public static boolean isTB(@IdType String certType) {
        return certType.equals(IdType.TB);
    }
}
