/*
 * Stand-in for SimpleScanner (not served): cn.szx.simplescanner.zbar.Result, one decoded code.
 */
package cn.szx.simplescanner.zbar;

public class Result {

    private String contents;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
