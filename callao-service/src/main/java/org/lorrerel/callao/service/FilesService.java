/*
 * Declares String-based importDatas and exportDatas plus getMethods; the methods array lists their
 * text signatures in declaration order, importDatas first.
 */
package org.lorrerel.callao.service;

import org.nuiton.topia.service.TopiaApplicationService;

public interface FilesService extends TopiaApplicationService
{
    static final String[] methods = {"java.lang.String importDatas(java.lang.String file)",
                              "java.lang.String exportDatas(java.lang.String period)"};

    public String importDatas(String file);
    public String exportDatas(String period);
    public String[] getMethods();

}
