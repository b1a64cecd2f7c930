/*
 * Empty interface: it declares no methods, so it carries only a type.
 */
package htcx.hds.com.htcxapplication.api_interface;

public interface IgetAllSite {
}
