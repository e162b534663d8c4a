/*
 * Resolves an image code given as tipo, parametro and codice to a file path, URL or placeholder
 * string, and wraps such paths into ExtendedResource objects. getImageFileURL first tries the J1
 * and V3 shortcuts and a set of fixed forms. Then, depending on the [K09_IMG] variable, it asks a
 * remote service for candidates, searches folders named by the [IMG.*] variables, or does both.
 * Every existence check and service query is a FUN string that is parsed and sent through the
 * injected gateway, and variable expressions are resolved through the @LooVar VariableContext.
 * Each path tried is appended to the caller's ImageSearchPathInfo list with its success flag and
 * start time, so the list records the search in order.
 */
package com.telbetix.util.img;

import com.telbetix.annotation.LooVar;
import com.telbetix.comp.api.TelbetixServiceGateway;
import com.telbetix.fun.FunHelper;
import com.telbetix.interpreter.VariableContext;
import com.telbetix.telbetix.connector.fun.FUNParser;
import com.telbetix.util.FileUtility;
import com.telbetix.util.StringUtility;

import it.zenviro.resources.ExtendedResource;
import it.zenviro.resources.ExtendedResourceType;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import javax.enterprise.inject.Instance;
import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageServiceUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImageServiceUtils.class);

    private static final String HTTP =  "http";
    /**
     * Sentinel returned by getImageFileURLByService when a candidate lies under an OG folder;
     * getImageFileURL turns it into null so that no other search runs.
     */
    private static final String STANDARD_IMAGE = "\\\\ STANDARD IMAGE ////";
    private static final String IMG_STD = "[IMG.STD]";
    private static final String SEPARATOR= "\\";
    private static final String IMG_001 = "[IMG.001]";
    private static final String IMG_002 = "[IMG.002]";
    private static final String IMG_003 = "[IMG.003]";
    /**
     * Marker text in resolved values: candidates containing it and roots starting with it are
     * skipped rather than searched.
     */
    private static final String NON_DEFINITA = "\\\\_NON DEFINITA";
    /**
     * searchImage tries the extensions in this order, so a .png beats a .gif or .jpg with the same
     * base path.
     */
    public static final String[] IMAGE_EXT = { ".png", ".gif", ".jpg" };


    /**
     * Resolved through Instance.get() on each getLooVarContext call rather than once at injection.
     */
    @Inject
    @LooVar
    protected Instance<VariableContext> looVarContext;

    @Inject
    private TelbetixServiceGateway telbetixServiceGateway;


    /**
     * Calculate Ext Resource for image.
     *
     * @param imageFileURL image path
     * @return URL resource for http(s) paths, gateway resource otherwise, null if the URL is malformed
     */
    public ExtendedResource getResource(String imageFileURL) {
        String regex = "^(https?)://.*$";
        Pattern p = Pattern.compile(regex);
        if (p.matcher(imageFileURL).matches()) {
            try {
                URL newurl = new URL(imageFileURL);
                return new ExtendedResource(ExtendedResourceType.URL, newurl);
            } catch (MalformedURLException ex) {
                LOGGER.error(ex.getMessage());
                return null;
            }
        } else {
            return new ExtendedResource(ExtendedResourceType.GATEWAY, imageFileURL);
        }
    }

    /**
     * Get image file URL.
     *
     * @param tipo       Image type
     * @param parametro  Image parameter
     * @param codice     Image code
     * @return           imageFileURL
     */
    public String getImageFileURL(String tipo, String parametro, String codice) {
        // The search log is a throwaway list and risalita is false, so callers of this overload
        // get only the result.
        return getImageFileURL(tipo, parametro, codice, false, new LinkedList<>());
    }

    /**
     * Get image file URL.
     *
     * @param tipo       Image type
     * @param parametro  Image parameter
     * @param codice     Image code
     * @param risalita   Passed on to the service lookup
     * @param imageSearchPathInfos Collects the paths tried during the search
     * @return           imageFileURL
     */
    public String getImageFileURL(String tipo, String parametro, String codice, boolean risalita, List<ImageSearchPathInfo> imageSearchPathInfos) {
        String tipo1 = tipo;
        String parametro1 = parametro;
        String codice1 = codice;
        String vUrlImage = null;

        // For a V2 SI/NO flag, every codice other than exactly "1", including an empty one, maps
        // to the "-" image: "0" becomes "-", while "1" stays.
        if ("V2".equalsIgnoreCase(tipo) && "SI/NO".equalsIgnoreCase(parametro) && (StringUtility.isEmptyString(codice1) || !codice1.equals("1"))) {
            //Image of the flag code "-"
            codice1 = "-";
        }


        // tipo1 is dereferenced here, before the emptiness check below, so tipo must be non-null.
        // An empty result from either shortcut falls through to the general search.
        if (tipo1.equalsIgnoreCase("J1")) {
            String path = getPathFromJ1(parametro1, codice1,imageSearchPathInfos);
            if (StringUtility.isNotEmptyString(path)) {
                return path;
            }
        } else if (tipo1.equalsIgnoreCase("V3") && parametro1.startsWith("F.")) {
            String path = getPathFromV3(parametro1, codice1, imageSearchPathInfos);
            if (StringUtility.isNotEmptyString(path)) {
                return path;
            }
        }

        if (StringUtility.isNotEmptyString(tipo1)) {

            // These combinations are not looked up but returned as a placeholder: J4, PIE, 7 gives
            // "[IMG:J4;PIE;7]". J1 COL and J1 FUN always reach this point because getPathFromJ1
            // handles only PATHFILE and PATHDIR.
            if (("J4".equalsIgnoreCase(tipo1) && "BRC".equalsIgnoreCase(parametro1))
                    || ("J4".equalsIgnoreCase(tipo1) && "PIE".equalsIgnoreCase(parametro1) )
                    || ("J4".equalsIgnoreCase(tipo1) && "BAR".equalsIgnoreCase(parametro1) )
                    || ("J1".equalsIgnoreCase(tipo1) && "COL".equalsIgnoreCase(parametro1) )
                    || ("J1".equalsIgnoreCase(tipo1) && "FUN".equalsIgnoreCase(parametro1) && StringUtility.isNotEmptyString(codice1)) 
                    || "NR".equalsIgnoreCase(tipo1)) {
                vUrlImage = "[IMG:" + tipo1 + ";" + parametro1 + ";" + codice1 + "]";
                return vUrlImage;
            }


            if ("MB".equalsIgnoreCase(tipo1) &&  StringUtility.isNotEmptyString(parametro1) && parametro1.startsWith("DOC")) {
                // The page name is the uppercased tipo and parametro plus codice with every pound
                // sign replaced by X: mb, doc01, A£B gives MBDOC01-AXB.
                vUrlImage = "http://wikidoc.docs-host.example/Wiki.jsp?page=" + tipo1.toUpperCase() + parametro1.toUpperCase() + "-" + codice1.replaceAll("\u00a3", "X");
                return vUrlImage;
            }

            if ("IN".equalsIgnoreCase(tipo1) &&  StringUtility.isNotEmptyString(parametro1) && parametro1.startsWith("WEB")) {
                vUrlImage = codice1;

                if(vUrlImage != null && !vUrlImage.toLowerCase().startsWith("http")) {
                    vUrlImage = "http://"+vUrlImage;
                }

                return vUrlImage;
            }


            // [K09_IMG] picks the strategy. "NO" skips the service. "YES" uses only the service
            // plus the standard folder. Any other value tries the service and falls back to the
            // folder search when the service finds nothing.
            String vK09Img = getLooVarContext().evaluateExpression("[K09_IMG]");
            LOGGER.debug("vK09Img is: {}", vK09Img);

            if (!"NO".equalsIgnoreCase(vK09Img)) {
                vUrlImage = getImageFileURLByService(tipo1, parametro1, codice1, risalita, imageSearchPathInfos);
                // An OG-folder hit from the service ends the whole search with null.
                if (STANDARD_IMAGE.equals(vUrlImage)) {
                    return null;
                }
            }

            if (vUrlImage != null || "YES".equalsIgnoreCase(vK09Img)) {
                if (vUrlImage == null) {
                    // Reached only when [K09_IMG] is YES and the service found nothing. The values
                    // go through validateStringAsPath, then only the [IMG.STD] folder is searched,
                    // so a non-standard image yields null here.
                    tipo1 = FileUtility.validateStringAsPath(tipo1);
                    parametro1 = FileUtility.validateStringAsPath(parametro1);
                    codice1 = FileUtility.validateStringAsPath(codice1);

                    if (isStandardImage(tipo1, parametro1, codice1)) {
                        String vRootPath = getLooVarContext().evaluateExpression(IMG_STD);
                        vUrlImage = searchImage(vRootPath, IMG_STD, getPathFromTPK(tipo1, parametro1, codice1), imageSearchPathInfos);
                        if (!StringUtility.isEmptyString(vUrlImage)) {
                            return vUrlImage;
                        }
                    }
                }
                return vUrlImage;
            } else {
                tipo1      = FileUtility.validateStringAsPath(tipo1);
                parametro1 = FileUtility.validateStringAsPath(parametro1);
                codice1     = FileUtility.validateStringAsPath(codice1);

                // The folder search order is set in searchImageInFolder; an empty result from it
                // becomes null below.
                vUrlImage = searchImageInFolder(tipo1, parametro1, codice1, imageSearchPathInfos);
                if (StringUtility.isNotEmptyString(vUrlImage)) {
                    return vUrlImage;
                }
            }
        }
        return null;
    }

    /**
     * PATHFILE resolves codice as a variable expression and returns it if the FIND_FILE service
     * reports the file present. PATHDIR checks that codice exists, then looks inside it for a file
     * named j1pathdir with each IMAGE_EXT. Any other parametro, or a miss, returns null so the
     * caller keeps searching.
     */
    private String getPathFromJ1(String parametro, String codice, List<ImageSearchPathInfo> imageSearchPathInfos) {

        if (parametro.equalsIgnoreCase("PATHFILE") && StringUtility.isNotEmptyString(codice)) {

            long startTime = System.currentTimeMillis();
            String evaluatedCode = getLooVarContext().evaluateExpression(codice);
            if (StringUtility.isNotEmptyString(evaluatedCode)) {
                LOGGER.debug("searching file: {}", evaluatedCode);
                if (fileExist("J1", parametro, evaluatedCode)) {
                    // The log records the unresolved codice in both path fields, not
                    // evaluatedCode.
                    imageSearchPathInfos.add(new ImageSearchPathInfo("J1PATHFILE","RIS", codice,codice, "", true, startTime));
                    return evaluatedCode;
                } else {
                    imageSearchPathInfos.add(new ImageSearchPathInfo("J1PATHFILE", "RIS", codice,codice, "", false, startTime));
                }
            }
        } else if (parametro.equalsIgnoreCase("PATHDIR") && fileExist("J1", parametro, codice)) {
            // rootPathVar is empty, so the log entries for this search carry an empty label.
            String image = searchImage(codice, "", "j1pathdir", imageSearchPathInfos);
            if (StringUtility.isNotEmptyString(image)) {
                return image;
            }
        }
        return null;
    }

    /**
     * parametro must have at least four characters: "F.ABCD" gives vApp "AB" and vMod "ABCD". A
     * codice starting with X is looked up under [PER.IMG] and any other under [SME.IMG]. For
     * "F.ABCD" and "X12" the relative path is TAB£AAB\ABCD\X12.
     */
    private String getPathFromV3(String parametro, String codice, List<ImageSearchPathInfo> imageSearchPathInfos) {
        String vApp = parametro.substring(2, 4);
        String vMod = parametro.substring(2);
        String vRootPath;
        String vRootPathVar;


        if (codice.startsWith("X")) {
            vRootPath = getLooVarContext().evaluateExpression("[PER.IMG]");
            vRootPathVar = "PER.IMG";
        } else {
            vRootPath = getLooVarContext().evaluateExpression("[SME.IMG]");
            vRootPathVar = "SME.IMG";
        }

        String path = searchImage(vRootPath, vRootPathVar, "TAB\u00a3A" + getPathFromTPK(vApp, vMod, codice), imageSearchPathInfos);
        if (StringUtility.isNotEmptyString(path)) {
            return path;
        }
        return null;
    }

    /**
     * Resolves the four root variables, formats them with tipo, parametro and codice into the
     * IMAGE_FILE_URL FUN, and walks the returned children in order, where the first usable child
     * wins. A J1 URL child is returned without an existence check. Other codes are evaluated,
     * unwrapped from telbetix;…;path form and checked with FIND_FILE. null means no child matched.
     */
    private String getImageFileURLByService(String tipo, String parametro, String codice, boolean risalita, List<ImageSearchPathInfo> imageSearchPathInfos) {


        String img001 = getLooVarContext().evaluateExpression(IMG_001);
        String img002 = getLooVarContext().evaluateExpression(IMG_002);
        String img003 = getLooVarContext().evaluateExpression(IMG_003);
        String imgstd = getLooVarContext().evaluateExpression(IMG_STD);

        final String fun = MessageFormat.format(FunHelper.IMAGE_FILE_URL.getFun(), 
        		tipo, parametro, codice, img001, img002, img003, imgstd);
        
        LOGGER.debug("Resulting fun is: {}", fun);
        
        final TelbetixTreeNode root = getTelbetixServiceGateway().get(TelbetixTreeNode.class, new FUNParser().parse(fun));
        
        LOGGER.debug("Resulting tree is: {}", root.getDebugInfo());
        for (TelbetixTreeNode child : root.getChildren()) {
            long startTime = System.currentTimeMillis();
            String codiceVar = child.getCodice();
            String tipoUserObject = "";
            String parametroUserObject = "";
            // Children without a user object keep an empty tipo and parametro, so they can never
            // take the J1 URL return.
            if (null != child.getUserObject()) {
                tipoUserObject = child.getUserObject().getTipo();
                parametroUserObject = child.getUserObject().getParametro();
            }
            if (codiceVar != null && codiceVar.contains(NON_DEFINITA)) {
                continue;
            }

            String codiceValutato = getLooVarContext().evaluateExpression(codiceVar);

            if (codiceValutato == null || codiceValutato.contains(NON_DEFINITA)) {
                continue; // Image not found
            }
            if (tipoUserObject.equalsIgnoreCase("J1") && parametroUserObject.equalsIgnoreCase("URL")) {
                imageSearchPathInfos.add(new ImageSearchPathInfo("J1URL", "URL", codiceVar, codiceValutato, "", true, startTime));
                return codiceValutato;
            }
            if (isValidTelbetixUrl(codiceValutato)) {
                codiceValutato = getPathFromTelbetixUrl(codiceValutato);
            }
            
            
            // Splits on single backslashes. C:\img\OG\PAR\COD.png gives the segments C:, img, OG,
            // PAR, COD.png, whose third-from-last is OG, so it counts as a standard image. This
            // comparison is case-sensitive, unlike isStandardImage.
            String[] split = codiceValutato.split("\\\\");

            if (split.length >= 3 && "OG".equals(split[split.length - 3])) {
                // standard image: stop the search here
                return STANDARD_IMAGE;
            }


            if (fileExist("J1", "PATHFILE", codiceValutato)) {
                imageSearchPathInfos.add(new ImageSearchPathInfo("J9FIL", "SER", codiceVar, codiceValutato, "", true, startTime));
                return codiceValutato;
            } else {
                imageSearchPathInfos.add(new ImageSearchPathInfo("J9FIL", "SER", codiceVar, codiceValutato, "", false, startTime));
            }
        }
        return null;
    }

    /**
     * Standard codes are OG and V2, TA with parametro starting B£A, and VO unless parametro starts
     * with COD_SEL. parametro must be non-null for TA and VO.
     */
    private static boolean isStandardImage(String tipo, String parametro, String codice) {
        return "OG".equalsIgnoreCase(tipo)
                || ("TA".equalsIgnoreCase(tipo) && parametro.startsWith("B\u00a3A"))
                || ("TA".equalsIgnoreCase(tipo) && parametro.startsWith("B\u00a3AMO"))
                || "V2".equalsIgnoreCase(tipo) ||
                ("VO".equalsIgnoreCase(tipo) && !parametro.startsWith("COD_SEL"));
    }

    /**
     * Joins rootPath and relativeImagePath with one backslash, then tries each IMAGE_EXT in order.
     * Each candidate is resolved as an expression, unwrapped if in telbetix;…;path form, and
     * checked with FIND_FILE. Every try is logged with the shared startTime; the first existing
     * path is returned, otherwise null. Example: root C:\img and OG\P\C give C:\img\OG\P\C.png,
     * then .gif, then .jpg.
     */
    private String searchImage(String rootPath, String rootPathVar, String relativeImagePath,List<ImageSearchPathInfo> imageSearchPathInfos) {
        long startTime=System.currentTimeMillis();
        String vPath = null;

        String vSubPath;
        if (rootPath.endsWith(SEPARATOR)) {
            vSubPath = relativeImagePath;
        } else {
            vSubPath = SEPARATOR + relativeImagePath;
        }
        for (String imageExt : IMAGE_EXT) {
            vPath = null;

            String vUrl = rootPath + vSubPath + imageExt;

            vUrl = getLooVarContext().evaluateExpression(vUrl);
            if (isValidTelbetixUrl(vUrl)) {
                vUrl = getPathFromTelbetixUrl(vUrl);
                if (fileExist("J1", "PATHFILE", vUrl)) {
                    vPath = vUrl;
                    // The ternary covers the whole label, so an empty rootPathVar logs an empty
                    // label instead of the subpath.
                    imageSearchPathInfos.add(new ImageSearchPathInfo("J9FIL","RIS", StringUtility.isEmptyString(rootPathVar)?"":"["+rootPathVar+"]" +SEPARATOR+vSubPath,vPath, imageExt, true, startTime));
                    return vPath;
                }
                imageSearchPathInfos.add(new ImageSearchPathInfo("J9FIL","RIS",StringUtility.isEmptyString(rootPathVar)?"":"["+rootPathVar+"]"+SEPARATOR +vSubPath,vUrl, imageExt, false, startTime));
            } else {
                vPath = vUrl;
                if (fileExist("J1", "PATHFILE", vPath)) {
                    imageSearchPathInfos.add(new ImageSearchPathInfo("J1PATHFILE", "RIS",StringUtility.isEmptyString(rootPathVar)?"":"["+rootPathVar+"]"+SEPARATOR +vSubPath,vPath,imageExt,true, startTime));
                    return vPath;
                }
                imageSearchPathInfos.add(new ImageSearchPathInfo("J1PATHFILE", "RIS", StringUtility.isEmptyString(rootPathVar)?"":"["+rootPathVar+"]"+SEPARATOR +vSubPath,vPath, imageExt, false, startTime));
                vPath = null;
            }
        }
        return vPath;
    }

    /**
     * The order is [IMG.STD] first for standard images, then [IMG.003], [IMG.002] and [IMG.001],
     * and [IMG.STD] last for all other images, so each root is tried at most once. The first
     * non-empty hit is returned, or null if there is none.
     */
    private String searchImageInFolder(String tipo, String parametro, String codice, List<ImageSearchPathInfo> imageSearchPathInfos) {
        if (isStandardImage(tipo, parametro, codice)) {
            String evaluatedVar = getLooVarContext().evaluateExpression(IMG_STD);
            String vUrlImage = searchImage(evaluatedVar, IMG_STD, getPathFromTPK(tipo, parametro, codice),imageSearchPathInfos);
            if (StringUtility.isNotEmptyString(vUrlImage)) {
                return vUrlImage;
            }
        }

        String vUrlImage = searchImageFromVar(IMG_003, tipo, parametro, codice,imageSearchPathInfos);

        if (StringUtility.isNotEmptyString(vUrlImage)) {
            return vUrlImage;
        }

        vUrlImage = searchImageFromVar(IMG_002, tipo, parametro, codice,imageSearchPathInfos);
        if (StringUtility.isNotEmptyString(vUrlImage)) {
            return vUrlImage;
        }

        vUrlImage = searchImageFromVar(IMG_001, tipo, parametro, codice,imageSearchPathInfos);
        if (StringUtility.isNotEmptyString(vUrlImage)) {
            return vUrlImage;
        }

        if (!isStandardImage(tipo, parametro, codice)) {
            vUrlImage = searchImageFromVar(IMG_STD, tipo, parametro, codice,imageSearchPathInfos);
            if (StringUtility.isNotEmptyString(vUrlImage)) {
                return vUrlImage;
            }
        }
        return null;
    }

    /**
     * Formats the FIND_FILE FUN from the three values and asks the gateway. The file counts as
     * present only when a node comes back with stato OK, ignoring case; a null node means absent.
     */
    private boolean fileExist(String tipo, String parametro, String codice) {

        final String fun = MessageFormat.format(FunHelper.FIND_FILE.getFun(), tipo, parametro, codice);
        final TelbetixTreeNode node = getTelbetixServiceGateway().get(TelbetixTreeNode.class, new FUNParser().parse(fun));
        LOGGER.debug("fun called: {}", fun);
        if (null != node) {
            LOGGER.debug("result is : {}", node.getDebugInfo());
        }
        return node != null && "OK".equalsIgnoreCase(node.getStato());
    }

    private static String getPathFromTelbetixUrl(String telbetixURL) {
        // With limit 4, later semicolons stay inside split[3]. "telbetix;A;C:\img\x.png" gives
        // "C:\img\x.png". Callers first check isValidTelbetixUrl, so index 2 exists.
        String[] split = telbetixURL.split(";", 4);
        return split[2];
    }

    /**
     * Roots that resolve to null or start with NON_DEFINITA are skipped with no search and no log
     * entry.
     */
    private String searchImageFromVar(String varToBeResolved, String tipo, String parametro, String codice,List<ImageSearchPathInfo> imageSearchPathInfos) {
        String evaluatedRootPath = getLooVarContext().evaluateExpression(varToBeResolved);
        if (evaluatedRootPath != null && !evaluatedRootPath.startsWith(NON_DEFINITA)) {
            String imageURL = searchImage(evaluatedRootPath, varToBeResolved, getPathFromTPK(tipo, parametro, codice),imageSearchPathInfos);
            if (StringUtility.isNotEmptyString(imageURL)) {
                return imageURL;
            }
        }

        return null;
    }


    private static boolean isValidTelbetixUrl(String telbetixUrl) {
        // Requires a lowercase "telbetix" prefix and at least two ';' so that getPathFromTelbetixUrl can
        // read the third field.
        return telbetixUrl != null && StringUtils.countMatches(telbetixUrl, ";") >= 2 && telbetixUrl.startsWith("telbetix");
    }

    /**
     * Removes trailing blanks from codice only: OG, X, "C1  " gives OG\X\C1.
     */
    private static String getPathFromTPK(String tipo, String parametro, String codice) {
        return (tipo + SEPARATOR + parametro + SEPARATOR + StringUtility.rightTrim(codice));
    }

    /**
     * Fetches the context from the CDI Instance on every call instead of caching it.
     */
    private VariableContext getLooVarContext() {
        return looVarContext.get();
    }

    private TelbetixServiceGateway getTelbetixServiceGateway() {
        return telbetixServiceGateway;
    }
}
