/*
 * Holds a fixed block of encoded configuration text as a single string constant; this class does
 * nothing to decode or check it, so any reader must take the value as it is.
 */
package app.config;

public class EncodedAdConfig {
    /**
     * The pieces join at compile time into one constant string, and every piece ends in "\n", so
     * the value contains embedded line breaks and ends with one; whatever decodes it must skip or
     * tolerate those breaks. Because the field is final but not static, a caller needs an instance
     * to read it, yet every instance holds the same constant.
     */
    public final String encodedConfig =
            "eyJpc19wcm9iYWJpbGl0eSI6ZmFsc2UsImNsb3VkX3VwZGF0ZV9kZWxheSI6MzYwMDAwMCwiYWRf\n" +
                    "Y29uZmlnIjp7ImFkX21heF9jYWNoZV9jb3VudCI6MywiYWRfbmF0aXZlX21heF9jYWNoZV9jb3Vu\n" +
                    "dCI6MSwiYWRfc2hvd19taW5fZGVsYXlfdGltZSI6MTAsImFkbW9iX2lfY2FjaGVfdGltZSI6NjYw\n" +
                    "MDAwLCJjb25uZWN0X2FkX2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlk\n" +
                    "IjoxMDAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6Im5vcl9hZGJfaV9oIiwic2hvd0RlbGF5\n" +
                    "TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvNTY3NTM3NjI3MSIs\n" +
                    "IndlaWdodCI6MX0seyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjoxMDAwMDEsImxv\n" +
                    "YWREZWxheVNlYyI6MCwibmFtZSI6Im5vcl9hZGJfaV9tIiwic2hvd0RlbGF5TWluIjowLjAsInVu\n" +
                    "aXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvNTgzNTE1ODM3MSIsIndlaWdodCI6Mn1d\n" +
                    "LCJlbmNvdXJhZ2VfYWRfY2xvdWQiOm51bGwsImV4dHJhX25hdGl2ZV9hZF9jbG91ZCI6W3sicGxh\n" +
                    "dGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAxLCJpZCI6MTQwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5h\n" +
                    "bWUiOiJzcGVjX25hdF9hZF9uX2giLCJzaG93RGVsYXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1w\n" +
                    "dWItODk3NTE0Nzg4MjUzMjE1OS8yODc1OTA4NzY2Iiwid2VpZ2h0IjoxfSx7InBsYXRmb3JtX2Nh\n" +
                    "Y2hlX3R5cGUiOjEwMDAwMSwiaWQiOjE0MDAwMSwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoic3Bl\n" +
                    "Y19uYXRfYWRfbl9tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUx\n" +
                    "NDc4ODI1MzIxNTkvMzA3MzM3MzQwMiIsIndlaWdodCI6Mn1dLCJuYXRpdmVfYWRfY2xvdWQiOlt7\n" +
                    "InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjQwMDAwMiwibG9hZERlbGF5U2VjIjow\n" +
                    "LCJuYW1lIjoibmF0X2FkX25faCIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1\n" +
                    "Yi04OTc1MTQ3ODgyNTMyMTU5LzM3NTU3ODk5NDEiLCJ3ZWlnaHQiOjF9LHsicGxhdGZvcm1fY2Fj\n" +
                    "aGVfdHlwZSI6MTAwMDAxLCJpZCI6NDAwMDAyLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJuYXRf\n" +
                    "YWRfbl9tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1\n" +
                    "MzIxNTkvNDg3NzI5OTkyMyIsIndlaWdodCI6Mn1dLCJzaG93X2ZiX2xvYWRpbmdfdGltZSI6MTUw\n" +
                    "MCwic3BlY2lhbF9hZF9jbG91ZCI6W3sicGxhdGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAxLCJpZCI6\n" +
                    "MjAwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJzcGVjX2FkYl9pX2giLCJzaG93RGVsYXlN\n" +
                    "aW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItODk3NTE0Nzg4MjUzMjE1OS82NzY1MDk2NjYyIiwi\n" +
                    "d2VpZ2h0IjoxfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjIwMDAwMSwibG9h\n" +
                    "ZERlbGF5U2VjIjowLCJuYW1lIjoic3BlY19hZGJfaV9tIiwic2hvd0RlbGF5TWluIjowLjAsInVu\n" +
                    "aXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvMTUxMjc2OTk4NSIsIndlaWdodCI6Mn1d\n" +
                    "LCJzcGVjaWFsX3ZpZGVvX2FkX2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEs\n" +
                    "ImlkIjoxMTAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6InNwZWNfcmV3YXJkX2FkYl9oIiwi\n" +
                    "c2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvNzEw\n" +
                    "NjkwNTYxMyIsIndlaWdodCI6MX0seyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjox\n" +
                    "MTAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6InNwZWNfcmV3YXJkX2FkYl9tIiwic2hvd0Rl\n" +
                    "bGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvODk5NjkxOTM5\n" +
                    "NSIsIndlaWdodCI6Mn1dLCJzcGxhc2hfYWRfY2xvdWQiOm51bGwsInZpZGVvX21heF9jYWNoZV9j\n" +
                    "b3VudCI6MSwidmlkZW9fYWRfY2xvdWQiOlt7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwi\n" +
                    "aWQiOjMwMDAwMSwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoicmV3YXJkX2FkYl9oIiwic2hvd0Rl\n" +
                    "bGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvOTkzODA1NDkx\n" +
                    "MCIsIndlaWdodCI6MX1dLCJ5b2FkeF9uYXRpdmVfYWRfY2xvdWQiOltdLCJ5b2FkeF9wdXNoX2Fk\n" +
                    "X2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjo5MDAwMDUsImxvYWRE\n" +
                    "ZWxheVNlYyI6MCwibmFtZSI6ImJvdHRvbV95b2FkeF9uIiwic2hvd0RlbGF5TWluIjowLjAsInVu\n" +
                    "aXQiOiJib3R0b21feW9hZHhfbiIsIndlaWdodCI6M31dfSwicGF5X3Byb21vdGVfY291bnRyeSI6\n" +
                    "WyJTQSIsIkFFIiwiTVkiLCJUUiIsIlJVIiwiQlIiLCJVQSIsIlVTIiwiQ0EiLCJHQiIsIkZSIiwi\n" +
                    "REUiLCJKUCIsIlRIIl0sInByZV9jb3RfdGltZSI6MCwic3BlY19jb3VudHJ5X2xpc3QiOlsiVVMi\n" +
                    "LCJDQSIsIkdCIiwiREUiLCJGUiIsIkpQIl0sInVwZ3JhZGVfY29uZmlnIjp7ImZvcmNlX3VwZGF0\n" +
                    "ZSI6ZmFsc2UsInR5cGUiOjAsInRpdGxlIjoiTmV3IFZlcnNpb24iLCJtc2ciOiJUaGlzIHVwZGF0\n" +
                    "ZSBpbmNsdWRlczpcbi0gQnVnIGZpeGVzXG4tIFBlcmZvcm1hbmNlIGltcHJvdmVtZW50cyIsImp1\n" +
                    "bXBfdXJsIjoiaHR0cHM6Ly9wbGF5Lmdvb2dsZS5jb20vc3RvcmUvYXBwcy9kZXRhaWxzP2lkXHUw\n" +
                    "MDNkY29tLm1hdGUudnBuIiwidmVyc2lvbl9jb2RlIjoxNDI3N30sInZwbl90aW1lX25vcm1hbCI6\n" +
                    "MCwidnBuX3RpbWVfdmlkZW8iOjB9\n";
}
