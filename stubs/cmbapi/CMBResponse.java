// Stand-in for the China Merchants Bank pay SDK (cmbapi): the pay result the bank hands back (a JSON bean).
package cmbapi;

public class CMBResponse {

    public String respMsg;
}
