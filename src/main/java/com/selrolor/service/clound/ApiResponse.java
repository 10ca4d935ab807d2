/*
 * Generic envelope: string code and message default to empty, and the typed data stays null until
 * set.
 */
package com.selrolor.service.clound;

public class ApiResponse<Response> {
    public String code = "";
    public String message = "";
    public Response data;
}
