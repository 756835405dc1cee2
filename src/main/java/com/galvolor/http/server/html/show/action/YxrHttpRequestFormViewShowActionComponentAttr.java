/*
 * Generates, as one JavaScript source string, the browser-side handler that applies a
 * component-attribute action unit to a view on the shown form. At run time the script finds the
 * child view whose uuid matches actionUnit.compUuid, then branches on actionUnit.compType from 0
 * to 16. For most types it calls a function whose name is built from the view's cnObj, and when
 * that call throws it falls back to the DOM element whose id equals compUuid. Read and text-save
 * branches put their result into paraMap under the key named by actionUnit.compValue. A companion
 * isAsyn function returns false for every unit.
 */
package com.galvolor.http.server.html.show.action;

import com.galvolor.http.server.html.show.AYxrHttpRequestFormViewShow;

public class YxrHttpRequestFormViewShowActionComponentAttr extends AYxrHttpRequestFormViewShow{
    
    /**
     * Builds the script text anew from string literals on every call, so the method keeps no state
     * and its output is the same each time.
     */
    @Override
    public String getFormViewShowHtml(){
        StringBuffer scriptSb=new StringBuffer();
        scriptSb.append("function showActionUnitComponentAttr(actionUnit,paraMap,actionUnitList){\n");
        scriptSb.append("    var compUuid=actionUnit.compUuid;\n");
        // The search is linear over getAllChildrenView() and stops at the first view with an equal
        // uuid; the loose == lets a numeric uuid match its string form.
        scriptSb.append("    var compList=getAllChildrenView();\n");
        scriptSb.append("    var compView=null;\n");
        scriptSb.append("    for(var i=0;i<compList.length;i++){\n");
        scriptSb.append("        if(compList[i].uuid==compUuid){\n");
        scriptSb.append("            compView=compList[i];\n");
        scriptSb.append("            break;\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n");
        // When no view matches, the handler returns without touching paraMap or the page.
        scriptSb.append("    if(compView==null){\n");
        scriptSb.append("        return;\n");
        scriptSb.append("    }\n");
        // cnObj is spliced into every dispatched function name; for example, cnObj 'Button' with
        // compType 2 evaluates setButtonBackColor(backgroundColor,compView).
        scriptSb.append("    var cnObj=compView.cnObj;\n");
        scriptSb.append("    if(actionUnit.compType==0){\n"); //Write Value
        // compValue here is a reference that getVariableValue resolves against paraMap before the
        // write. Any thrown error, including a missing set...Value function, is swallowed, so the
        // handler returns normally.
        scriptSb.append("        var compValue=getVariableValue(paraMap,actionUnit.compValue);\n");
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'Value(compView,compValue)');\n");
        scriptSb.append("        }catch(err){}\n");
        scriptSb.append("    }else if(actionUnit.compType==1){\n"); //Read Value
        scriptSb.append("        try{\n");
        // The component getter is expected to store its value in paraMap under the view's uuid.
        // That entry is then copied to the key named by compValue, with undefined or null turned
        // into an empty string. Unlike the other branches, a failure here is reported with alert.
        scriptSb.append("            eval('get'+cnObj+'Value(paraMap,compView)');\n");
        scriptSb.append("            var compValue=paraMap.get(compView.uuid);\n");
        scriptSb.append("            if(compValue==undefined || compValue==null)compValue='';\n");
        scriptSb.append("            paraMap.put(actionUnit.compValue,compValue);\n");
        scriptSb.append("        }catch(err){alert(err);}\n");
        scriptSb.append("    }else if(actionUnit.compType==2){\n"); //Set BackgroundColor
        // compValue holds a hex color. The converted value feeds both the component setter and the
        // CSS fallback.
        scriptSb.append("        var backgroundColor=getViewRGBAColorFromHex(actionUnit.compValue);\n");
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'BackColor(backgroundColor,compView)');\n");
        // When set...BackColor is missing or throws, the element with id compUuid is styled
        // directly. Nothing happens if no such element exists.
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        scriptSb.append("                compObject.style.backgroundColor=backgroundColor;\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==3){\n"); //Set BackgroundImage
        scriptSb.append("        var tmpBackImage=actionUnit.compValue;\n");
        // Everything up to and including the first comma is dropped, and the rest is served from
        // /yxrresource/. For example, 'x,img/a.png' gives '/yxrresource/img/a.png'. With no comma,
        // the whole value is used.
        scriptSb.append("        var tmpIndex=tmpBackImage.indexOf(',');\n");
        scriptSb.append("        if(tmpIndex!=-1){\n");
        scriptSb.append("            tmpBackImage=tmpBackImage.substring(tmpIndex+1);\n");
        scriptSb.append("        }\n");
        scriptSb.append("        var backgroundImage='/yxrresource/'+tmpBackImage;\n");
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'BackImage(backgroundImage,compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        // CSS needs the url(...) wrapper here, while the component setter receives the bare path.
        scriptSb.append("                compObject.style.backgroundImage='url('+backgroundImage+')';\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==4){\n"); //Set ForegroundColor
        scriptSb.append("        var foregroundColor=getViewRGBAColorFromHex(actionUnit.compValue);\n");
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'TextColor(foregroundColor,compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        scriptSb.append("                compObject.style.color=foregroundColor;\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==5){\n"); //Set TextSize
        // The size is passed through unchanged, so for the CSS fallback it has to carry its own
        // unit, such as '14px'.
        scriptSb.append("        var fontSize=actionUnit.compValue;\n");
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'TextSize(fontSize,compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        scriptSb.append("                compObject.style.fontSize=fontSize;\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==6){\n"); //Component Hide
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'Hide(compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        scriptSb.append("                compObject.style.display='none';\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==7){\n"); //Component Show
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'Show(compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        // The show fallback always writes 'block', replacing any other inline display value the
        // element had.
        scriptSb.append("                compObject.style.display='block';\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==8){\n"); //Component HideShow
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'ShowHide(compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        // The toggle fallback reads only the inline style. An empty inline display counts as
        // visible and becomes 'none', and only 'none' becomes 'block'.
        scriptSb.append("                var displayValue=compObject.style.display;\n");
        scriptSb.append("                if(displayValue=='none'){\n");
        scriptSb.append("                    displayValue='block';\n");
        scriptSb.append("                }else{\n");
        scriptSb.append("                    displayValue='none';\n");
        scriptSb.append("                }\n");
        scriptSb.append("                compObject.style.display=displayValue;\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==9){\n"); //Component Enable
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'Enable(compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        scriptSb.append("                compObject.disabled=false;\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==10){\n"); //Component Disable
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'Disable(compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        scriptSb.append("                compObject.disabled=true;\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==11){\n"); //Component EnableDisable
        scriptSb.append("        try{\n");
        scriptSb.append("            eval('set'+cnObj+'EnableDisable(compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        // The fallback flips the element's disabled flag: true becomes false and anything falsy
        // becomes true.
        scriptSb.append("                var disableValue=compObject.disabled;\n");
        scriptSb.append("                if(disableValue){\n");
        scriptSb.append("                    disableValue=false;\n");
        scriptSb.append("                }else{\n");
        scriptSb.append("                    disableValue=true;\n");
        scriptSb.append("                }\n");
        scriptSb.append("                compObject.disabled=disableValue;\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==12){\n"); //Save Component Text
        scriptSb.append("        try{\n");
        // Unlike type 1, the getter's return value itself is saved under the key named by
        // compValue, with undefined or null stored as ''.
        scriptSb.append("            var viewText=eval('get'+cnObj+'Text(compView)');\n");
        scriptSb.append("            if(viewText==undefined || viewText==null)viewText='';\n");
        scriptSb.append("            paraMap.put(actionUnit.compValue,viewText);\n");
        scriptSb.append("        }catch(err){}\n");
        scriptSb.append("    }else if(actionUnit.compType==13){\n"); //Write Point Value
        scriptSb.append("        var compValue=getVariableValue(paraMap,actionUnit.compValue);\n");
        scriptSb.append("        try{\n");
        // Same flow as type 0, but the call is set...PntValue. Errors are swallowed and there is
        // no DOM fallback.
        scriptSb.append("            eval('set'+cnObj+'PntValue(compView,compValue)');\n");
        scriptSb.append("        }catch(err){}\n");
        scriptSb.append("    }else if(actionUnit.compType==14){\n"); //Load Component Data
        scriptSb.append("        try{\n");
        // There is no DOM fallback here. If load...Data is missing or throws, the unit has no
        // effect.
        scriptSb.append("            eval('load'+cnObj+'Data(compView)');\n");
        scriptSb.append("        }catch(err){}\n");
        scriptSb.append("    }else if(actionUnit.compType==15){\n"); //Component Click Action
        // Re-runs the target view's own clickAction. needActionExecute decides whether it runs;
        // the action is serialized to JSON text and passed to executeClickAction together with the
        // view's uuid.
        scriptSb.append("        var needExecute=needActionExecute(compView.clickAction);\n");
        scriptSb.append("        if(needExecute){\n");
        scriptSb.append("            var jsonActionStr=getJsonObjectToString(compView.clickAction);\n");
        scriptSb.append("            executeClickAction(jsonActionStr,compView.uuid);\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }else if(actionUnit.compType==16){\n"); //Component Focus
        scriptSb.append("        try{\n");
        // The focus fallback focuses the element with id compUuid when one exists.
        scriptSb.append("            eval('set'+cnObj+'Focus(compView)');\n");
        scriptSb.append("        }catch(err){\n");
        scriptSb.append("            var compObject=document.getElementById(compUuid);\n");
        scriptSb.append("            if(compObject){\n");
        scriptSb.append("                compObject.focus();\n");
        scriptSb.append("            }\n");
        scriptSb.append("        }\n");
        scriptSb.append("    }\n");
        scriptSb.append("}\n");
        // Returns false whatever the unit or its compType.
        scriptSb.append("function isAsynActionUnitComponentAttr(actionUnit){\n");
        scriptSb.append("    return false;\n");
        scriptSb.append("}\n");
        return scriptSb.toString();
    }
}
