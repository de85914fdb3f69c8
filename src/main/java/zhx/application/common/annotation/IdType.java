/*
 * Restricts annotated methods, parameters and fields to the nine document-type codes below through
 * Android lint; with SOURCE retention, nothing is checked at run time. Codes are matched exactly,
 * so the mix of lower and upper case matters.
 */
package zhx.application.common.annotation;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@StringDef({IdType.SFZ, IdType.HZ, IdType.TWP, IdType.HO, IdType.HKP, IdType.RPHK, IdType.RPTW, IdType.YJ, IdType.TB})
public @interface IdType {
    String SFZ = "sfz";//身份证
    String HZ = "hz";//护照
    String TWP = "TWP";//大陆居民往来台湾通行证
    String HO = "HO"; //港澳居民往来内地通行证
    String HKP = "HKP";//大陆居民往来港澳通行证
    String RPHK = "RPHK";//港澳居民居住证
    String RPTW = "RPTW";//台湾居民居住证
    String YJ = "yj";//外国人永久居留证
    String TB = "TB";//台湾居民往来内地通行证
}
