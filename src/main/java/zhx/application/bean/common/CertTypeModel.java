/*
 * Serializable description of one identity-document type: a kind code, the name to show for it,
 * and a nested list of further CertTypeModel entries in parentIdentityInfos. IdTypeUtil.getString
 * searches a list of these, looking one level into each entry's nested list.
 */
package zhx.application.bean.common;

import java.io.Serializable;
import java.util.ArrayList;

public class CertTypeModel implements Serializable {
    private String identityKind;//证件类型(sfz(身份证),hz(护照),yj(外国人永久居留证),TWP(大陆居民往来台湾通行证,TB(台湾居民往来内地通行证)HO(港澳居民往来内地通行证),HKP(大陆居民往来港澳通行证),RPHK(港澳居民居住证),RPTW(台湾居民居住证))
    private String identityName;//证件名称
    /**
     * May be null or empty; IdTypeUtil.getString checks for both.
     */
    private ArrayList<CertTypeModel> parentIdentityInfos;//父类证件列表

    public String getIdentityKind() {
        return identityKind;
    }

    public void setIdentityKind(String identityKind) {
        this.identityKind = identityKind;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public ArrayList<CertTypeModel> getParentIdentityInfos() {
        return parentIdentityInfos;
    }

    public void setParentIdentityInfos(ArrayList<CertTypeModel> parentIdentityInfos) {
        this.parentIdentityInfos = parentIdentityInfos;
    }
}
